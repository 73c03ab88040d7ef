/*
 * Converts a domain reason into its UI form.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Reason
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason

/**
 * Name, type and free-text flag copy across; isSelected is always false, so every mapped reason
 * starts unselected.
 */
internal fun Reason.toUiReason() = UiReason(
    name = name,
    type = type,
    isFreeText = isFreeText,
    isSelected = false
)
