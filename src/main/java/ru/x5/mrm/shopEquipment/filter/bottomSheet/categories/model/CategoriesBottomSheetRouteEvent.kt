/*
 * Navigation event that closes the sheet, carrying the chosen ids and their title.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model

sealed class CategoriesBottomSheetRouteEvent {

    class Finish(val chosenCategories: List<Int>, val categoryFilterTitle: String) : CategoriesBottomSheetRouteEvent()

}
