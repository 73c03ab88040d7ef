/*
 * The two kinds of manual local inventory: by category or by reason.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

enum class UiManualLocalInventoryType {
    CATEGORY,
    REASON
}
