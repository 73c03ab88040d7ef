/*
 * Holds a title with a list of element strings for a button.
 */
package ru.x5.mrm.composeUiComponents.button

class ChosenElementsButtonData(
    val title: String,
    val elements: List<String>
)
