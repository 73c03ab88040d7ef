/*
 * Pairs a title with a string list that may be null and defaults to empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

class ChosenElementsButtonWrapperData(
    val title: String,
    val elements: List<String>? = emptyList(),
)
