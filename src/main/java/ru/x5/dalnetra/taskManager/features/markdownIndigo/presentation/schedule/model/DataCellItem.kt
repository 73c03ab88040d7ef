/*
 * Holds the optional text for one cell item within a row.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model

@Deprecated("")
data class DataCellItem(
    val text: String?,
)
