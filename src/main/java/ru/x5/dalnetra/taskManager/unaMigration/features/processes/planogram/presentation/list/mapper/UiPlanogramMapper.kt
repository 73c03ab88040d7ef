/*
 * Converts a domain Planogram into the UiPlanogram model used by the list screen, copying every
 * field unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.model.UiPlanogram

internal object UiPlanogramMapper {

    /**
     * As an operator on an object, this is called as UiPlanogramMapper(planogram); the nullable
     * timestamps pass through as null, with no formatting or defaults.
     */
    operator fun invoke(planogram: Planogram) = UiPlanogram(
        id = planogram.id,
        number = planogram.number,
        name = planogram.name,
        itemCount = planogram.itemCount,
        updatedAt = planogram.updatedAt,
        completedAt = planogram.completedAt,
    )
}
