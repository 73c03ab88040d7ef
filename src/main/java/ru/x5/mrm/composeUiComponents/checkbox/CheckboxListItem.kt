/*
 * Holds an immutable item with an Int id, a name and a checked flag; data-class equality compares
 * all three fields.
 */
package ru.x5.mrm.composeUiComponents.checkbox

data class CheckboxListItem(
    val id: Int,
    val name: String,
    val isChecked: Boolean
)
