/*
 * Groups a message with its cell items; the bottom separator is shown and the cell separator
 * hidden unless the caller sets them.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model

@Deprecated("")
data class DataRowViewItem(
    val message: String,
    val items: List<DataCellItem>,
    val isVisibleBottomSeparator: Boolean = true,
    val isVisibleCellSeparator: Boolean = false
)
