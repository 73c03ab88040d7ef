package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

/**
 * One row of the schemogram choice sheet: the planogram's id, sent back on click, and the name shown.
 */
data class UiSelectSchemogramInfo(
    val planogramId: String,
    val planogramName: String,
)
