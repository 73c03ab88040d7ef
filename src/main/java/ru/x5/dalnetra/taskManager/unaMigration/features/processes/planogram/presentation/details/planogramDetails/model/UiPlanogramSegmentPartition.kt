/*
 * Bundles one segment's shelf numbers with the positions of one chosen shelf, tagged with the
 * requested indices.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramPosition

data class UiPlanogramSegmentPartition(
    val index: Int,
    val shelfIndex: Int,
    val shelfNumbers: List<Int>,
    val positions: List<PlanogramPosition>
) {
}
