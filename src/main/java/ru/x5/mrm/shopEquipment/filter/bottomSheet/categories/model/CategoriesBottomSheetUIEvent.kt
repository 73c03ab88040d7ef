/*
 * Events sent from the sheet's UI: an initial load with preselected ids, a save of the choice, and
 * a checkbox toggle on one category.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model

sealed class CategoriesBottomSheetUIEvent {

    class Load(val chosenCategories: List<Int>) : CategoriesBottomSheetUIEvent()

    object SaveCategory : CategoriesBottomSheetUIEvent()

    class CategoryClick(val categoryId: Int, val isChecked: Boolean) : CategoriesBottomSheetUIEvent()

}
