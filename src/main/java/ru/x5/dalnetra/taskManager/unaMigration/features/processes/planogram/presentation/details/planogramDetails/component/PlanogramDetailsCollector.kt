/*
 * Applies each emitted PlanogramDetails to the component by storing it, rebuilding segmentsMap,
 * calling update, then calling updateSegmentPartition with 0.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramDetails

private class PlanogramDetailsCollector(
    private val component: DefaultPlanogramDetailsComponent,
) : FlowCollector<PlanogramDetails> {

    override suspend fun emit(planogramDetails: PlanogramDetails) {
        component.planogramDetails = planogramDetails
        component.segmentsMap = component.createSegmentsMap(planogramDetails)
        component.update(planogramDetails)
        // Runs last, so the partition for index 0 sees this emission's segments map.
        component.updateSegmentPartition(0)
    }
}
