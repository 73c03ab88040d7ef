/*
 * Models a filter chip that holds either a date option or a status option, each with its own
 * checked flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model

/**
 * Each data class overrides isChecked, so the flag takes part in equals and copy.
 */
sealed class UiButtonChip(open val isChecked: Boolean) {

    data class DateChip(
        override val isChecked: Boolean,
        val uiDateType: UiDateType,
    ) : UiButtonChip(isChecked)

    data class StatusChip(
        override val isChecked: Boolean,
        val uiPlanogramStatus: UiPlanogramStatus,
    ) : UiButtonChip(isChecked)
}
