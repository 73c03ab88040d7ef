/*
 * Pairs a title with a non-null string list; as a data class it compares by value.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

data class LegacyChosenElementsButtonData(
    val title: String,
    val elements: List<String>,
)
