/*
 * Inputs to the filter view model: Load carries the initially selected category ids, FilterClick
 * and FilterClear carry an id matched against FilterType ids, and CategoriesSelected carries the
 * whole new selection.
 */
package ru.x5.mrm.layout.ui.filter.model

import ru.x5.mrm.categoryChooser.domain.Category

sealed class LayoutFilterUIEvent {

    class Load(
        val categories: List<Int>
    ) : LayoutFilterUIEvent()

    object Apply : LayoutFilterUIEvent()

    object Close : LayoutFilterUIEvent()

    class FilterClick(
        val filterId: Int
    ) : LayoutFilterUIEvent()

    class FilterClear(
        val filterId: Int
    ) : LayoutFilterUIEvent()

    class CategoriesSelected(
        val categories: List<Category>
    ) : LayoutFilterUIEvent()

    object ClearAll : LayoutFilterUIEvent()
}
