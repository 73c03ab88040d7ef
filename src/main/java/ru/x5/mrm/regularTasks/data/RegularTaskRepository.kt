/*
 * Connects the regular-task API with its local DAO. Status changes and task loads run on the IO
 * dispatcher, and a task is observed from the database.
 */
package ru.x5.mrm.regularTasks.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.database.dao.RegularTaskDao
import ru.x5.mrm.database.entities.RegularTaskEntity
import ru.x5.mrm.database.entities.wrapper.RegularTaskWithEmployeeEntity
import ru.x5.mrm.regularTasks.data.model.NewStatusRequestBody
import ru.x5.mrm.regularTasks.data.model.RegularTaskEntityWrapper

class RegularTaskRepository(
    private val api: RegularTaskApi,
    private val dao: RegularTaskDao
){
    suspend fun changeStatus(id: String, state: String, isForce: Boolean? = null) {
        return withContext(Dispatchers.IO) {
            val response = api.changeStatus(id, NewStatusRequestBody(state, isForce))
            // The stored state comes from the server's newState rather than the requested state,
            // so the local value matches what the server accepted.
            dao.updateState(id, response.newState)
        }
    }

    fun subscribeOnTask(id: String): Flow<RegularTaskWithEmployeeEntity> {
        // filterNotNull drops emissions while no row exists for this id, so collectors receive
        // nothing until the task is stored.
        return dao.subscribeOnTask(id).filterNotNull()
    }

    /**
     * Only fetches and maps; the result is not saved here, so the caller must pass the entity to
     * updateTask to persist it.
     */
    suspend fun loadTask(id: String) : RegularTaskEntityWrapper = withContext(Dispatchers.IO) {
        ResponseToRegularTaskEntityWrapperMapper(api.getTask(id))
    }

    suspend fun updateTask(task: List<RegularTaskEntity>) {
        dao.insertAll(task)
    }
}
