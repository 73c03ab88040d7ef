/*
 * Holds a title and a done flag, which defaults to false.
 */
package ru.x5.mrm.composeUiComponents.checkList

data class UiCheckListItem(
    val title: String,
    val isDone: Boolean = false,
)
