/*
 * Separates loading planogram details by id, a suspending call with no result, from observing them
 * as a Flow of PlanogramDetails.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramDetails

@Deprecated("")
interface PlanogramDetailsRepository {
    suspend fun fetchPlanogramDetails(id: String)
    fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetails>
}
