/*
 * Declares the planogram list data source: one suspend call returns a flow of planogram lists, and
 * another triggers loading them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram

@Deprecated("")
interface PlanogramListRepository {
    suspend fun subscribeOnPlanograms(): Flow<List<Planogram>>

    suspend fun loadPlanograms()
}
