/*
 * Fetches a task from the network into the local assign-stuff table, exposes it as a flow, and
 * sends state changes to the server before copying the returned state into both local tables.
 */
package ru.x5.mrm.assignStuff.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.database.dao.AssignStuffDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.entities.AssignStuffEntity

class AssignStuffRepository(
    private val taskDao: TaskDao,
    private val assignStuffApi: AssignStuffApi,
    private val assignStuffDao: AssignStuffDao
) {

    /**
     * Runs on the IO dispatcher, and the response is mapped to an entity before being written.
     */
    suspend fun loadAssignStuff(id: String): Unit = withContext(Dispatchers.IO) {
        val task = assignStuffApi.getTask(id)
        assignStuffDao.addOrUpdateTask(AssignStuffToEntityMapper(task))
    }

    /**
     * Null emissions from the DAO are dropped, so collectors only receive non-null entities.
     */
    fun subscribeOnAssignStuff(id: String): Flow<AssignStuffEntity> = assignStuffDao.subscribeOnAssignStuffById(id).filterNotNull()

    suspend fun changeTaskStatus(id: String, state: String, isForce: Boolean? = null): Unit = with(assignStuffApi) {
        val newState = changeStatus(id, StatusRequestBody(state, isForce))
        // Stores the state the server returned, not the requested one; if changeStatus throws,
        // neither table is updated.
        assignStuffDao.updateState(id, newState.newState)
        taskDao.updateStateSuspend(id, newState.newState)
    }
}
