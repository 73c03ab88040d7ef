/*
 * Navigation outputs of the filter view model: return the chosen filters, open the category picker
 * with selected ids, or close.
 */
package ru.x5.mrm.layout.ui.filter.model

import ru.x5.mrm.layout.ui.model.LayoutFilters

sealed class LayoutFilterRouteEvent {

    class Result(
        val layoutFilters: LayoutFilters
    ) : LayoutFilterRouteEvent()

    class OpenCategorySelectorDialog(
        val categories: List<Int>
    ) : LayoutFilterRouteEvent()

    object Close : LayoutFilterRouteEvent()
}
