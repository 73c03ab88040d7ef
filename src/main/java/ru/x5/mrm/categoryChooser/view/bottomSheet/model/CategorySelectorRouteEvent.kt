/*
 * Models the selector's outcome: either Result, carrying the chosen categories, or Close, carrying
 * no data.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet.model

import ru.x5.mrm.categoryChooser.domain.Category

sealed class CategorySelectorRouteEvent {
    class Result(val selectedCategories: List<Category>) : CategorySelectorRouteEvent()

    object Close : CategorySelectorRouteEvent()
}
