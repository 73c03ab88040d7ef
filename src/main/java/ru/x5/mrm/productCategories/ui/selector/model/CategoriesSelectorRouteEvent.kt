/*
 * Ways to leave the category selector: plain back, or back returning the chosen category ids.
 */
package ru.x5.mrm.productCategories.ui.selector.model

sealed class CategoriesSelectorRouteEvent {

    data object Back : CategoriesSelectorRouteEvent()

    class BackWithResult(
        val selectedCategoryIds: List<Int>
    ) : CategoriesSelectorRouteEvent()
}
