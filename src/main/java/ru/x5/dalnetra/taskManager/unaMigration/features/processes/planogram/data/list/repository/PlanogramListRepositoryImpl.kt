/*
 * Serves planograms to the domain layer from the local table and refreshes that table from the
 * network. subscribeOnPlanograms maps each list the DAO emits into domain models. loadPlanograms
 * fetches the server list, converts it to entities and hands it to the DAO. Callers collect the
 * flow and call loadPlanograms separately.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.dao.PlanogramDao
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.PlanogramListApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.mapper.PlanogramEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.mapper.PlanogramMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.repository.PlanogramListRepository

class PlanogramListRepositoryImpl(
    private val planogramListApi: PlanogramListApi,
    private val planogramDao: PlanogramDao,
) : PlanogramListRepository {

    /**
     * flowOn sits before map, so the DAO query runs on IO while PlanogramMapper's date parsing
     * runs in the collector's context.
     */
    override suspend fun subscribeOnPlanograms(): Flow<List<Planogram>> = planogramDao
        .subscribeOnPlanograms()
        .flowOn(Dispatchers.IO)
        .map { list -> list.map { PlanogramMapper.invoke(it) } }

    override suspend fun loadPlanograms() {
        withContext(Dispatchers.IO) {
            val planogramsResponse = planogramListApi.getPlanograms()
            val planogramsEntities = planogramsResponse.map { PlanogramEntityMapper.invoke(it) }
            // A failed request or mapping throws before this write, leaving stored rows untouched.
            planogramDao.updatePalletList(planogramsEntities)
        }
    }
}
