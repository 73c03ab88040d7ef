/*
 * Pairs a manual inventory type with whether it is currently checked.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

data class UiLocalInventorySelection(
    val type: UiManualLocalInventoryType,
    val checked: Boolean,
)
