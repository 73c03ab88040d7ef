/*
 * One selectable row; as a plain class, its equality compares references, not fields.
 */
package ru.x5.mrm.productCategories.ui.selector.model

class UiCategory(
    val id: Int,
    val name: String,
    val isChecked: Boolean
)
