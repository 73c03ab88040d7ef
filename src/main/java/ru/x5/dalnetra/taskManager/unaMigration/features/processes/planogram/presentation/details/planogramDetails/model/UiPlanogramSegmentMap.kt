/*
 * Groups shelf numbers with nested lists of domain planogram positions for presentation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramPosition

/**
 * Both lists default to empty, so a no-argument instance holds no shelves and no positions.
 */
data class UiPlanogramSegmentMap(
    val shelfNumbers: List<Int> = emptyList(),
    val positions: List<List<PlanogramPosition>> = emptyList()
)
