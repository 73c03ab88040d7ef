/*
 * Joins the task's extra info and its positions section state into one value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

data class UiLocalInventoryTask(
    val uiLocalInventoryTaskExtraInfo: UiLocalInventoryTaskExtraInfo,
    val positionsSectionState: LocalInventoryPositionsSectionState
)
