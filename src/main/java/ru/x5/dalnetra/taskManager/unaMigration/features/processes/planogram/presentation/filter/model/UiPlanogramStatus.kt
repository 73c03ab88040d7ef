/*
 * Closed set of planogram statuses that the filter UI can select.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model

sealed interface UiPlanogramStatus {

    data object Completed : UiPlanogramStatus

    data object InProgress : UiPlanogramStatus
}
