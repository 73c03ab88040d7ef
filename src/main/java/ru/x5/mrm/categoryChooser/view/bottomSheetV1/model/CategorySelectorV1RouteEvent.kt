/*
 * Outcomes of the bottom sheet: Close carries no data, while Result returns the selected Category
 * objects.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1.model

import ru.x5.mrm.categoryChooser.domain.Category

sealed class CategorySelectorV1RouteEvent {
    object Close : CategorySelectorV1RouteEvent()
    class Result(val selectedCategories: List<Category>) : CategorySelectorV1RouteEvent()
}
