/*
 * A manufacture entry reduced to the id and name that the list displays.
 */
package ru.x5.mrm.manufacture.ui.selection.model

data class UiManufactureItem(
    val id: Int,
    val name: String
)
