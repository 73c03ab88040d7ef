/*
 * Fetches planograms from the API, maps them to entities and hands them to the DAO, while
 * subscribers read the stored list through the DAO's flow.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.PlanogramDao
import ru.x5.mrm.database.entities.PlanogramEntity

/**
 * Репозиторий планограмм
 */
class PlanogramListRepository(
    private val planogramListDao: PlanogramDao,
    private val planogramListApi: PlanogramListApi,
) {

    suspend fun load() {
        // Switches to the IO dispatcher; a failed request throws before the DAO is touched.
        withContext(Dispatchers.IO) {
            val planograms = planogramListApi.getPlanograms()
            val planogramEntities = PlanogramListEntityMapper.invoke(planograms)
            planogramListDao.updatePalletList(planogramEntities)
        }
    }

    fun subscribeOnPlanogramList():Flow<List<PlanogramEntity>> = planogramListDao.subscribeOnPlanograms()
}
