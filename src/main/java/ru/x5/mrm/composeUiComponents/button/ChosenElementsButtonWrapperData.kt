/*
 * Pairs a title with an element list that defaults to empty but may be null.
 */
package ru.x5.mrm.composeUiComponents.button

class ChosenElementsButtonWrapperData(
    val title: String,
    val elements: List<String>? = emptyList()
)
