/*
 * Converts a UI planogram status into the matching domain PlanogramStatus enum value, one value
 * per case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.PlanogramStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiPlanogramStatus

object PlanogramStatusMapper {

    /**
     * The when is exhaustive over the sealed interface, so adding a UiPlanogramStatus case breaks
     * compilation here until that case is mapped.
     */
    operator fun invoke(uiPlanogramStatus: UiPlanogramStatus): PlanogramStatus = when (uiPlanogramStatus) {
        is UiPlanogramStatus.Completed -> PlanogramStatus.COMPLETED
        is UiPlanogramStatus.InProgress -> PlanogramStatus.IN_PROGRESS
    }
}
