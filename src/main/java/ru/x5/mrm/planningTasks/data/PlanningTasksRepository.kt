/*
 * Refreshes stored planned tasks from the API and exposes them as a DAO flow, replacing each
 * isPast group wholesale on every load.
 */
package ru.x5.mrm.planningTasks.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.database.entities.wrapper.PlanningTaskWithEmployee

class PlanningTasksRepository(
    private val dao: PlanningTaskDao,
    private val api: PlanningTasksApi
) {

    suspend fun loadTasks(isPast: Boolean) {
        withContext(Dispatchers.IO) {
            val response = api.getTasks(isPast)
            val entities = ResponseToEntityMapper(isPast, response)
            // Clearing only after fetching and mapping means a failed request keeps the old rows.
            dao.nukePlanningTasks(isPast)
            dao.insertItems(entities)
        }
    }

    fun subscribeOnTasks(isPast: Boolean): Flow<List<PlanningTaskWithEmployee>> =
        dao.subscribeOnTasks(isPast)
}
