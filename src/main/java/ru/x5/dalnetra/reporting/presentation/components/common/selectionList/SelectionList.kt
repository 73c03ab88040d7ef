/*
 * Wraps the ordered items that a selection list shows.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

data class SelectionList(
    val items: List<SelectionItem>
)
