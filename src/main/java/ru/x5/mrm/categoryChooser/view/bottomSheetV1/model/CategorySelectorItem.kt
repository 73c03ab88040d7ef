/*
 * Describes one category row by id, name and a checked flag that can be changed in place on the
 * same object.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1.model

data class CategorySelectorItem(
    val id: Int,
    val name: String,
    var isChecked: Boolean,
) {
    companion object {
        const val ALL_CATEGORIES_CHECKBOX_ID = -1
    }
}
