/*
 * Reassigns a task through the API, then saves the returned task to the local database.
 */
package ru.x5.mrm.task.common.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.task.common.data.model.mapper.TaskToEntityMapper

class ReassignRepositoryImpl(
    private val api: ReassignApi,
    private val taskDao: TaskDao,
) : ReassignRepository {

    override suspend fun reassign(taskId: String, employeeId: Int) {
        // The network call and the database insert both run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val remoteTask = api.reassign(
                id = taskId,
                request = ReassignRequest(
                    taskId = taskId,
                    employeeId = employeeId,
                ))

            // Reached only when the API call returns; an exception skips the insert.
            taskDao.insertAllSuspend(listOf(TaskToEntityMapper(remoteTask)))
        }
    }
}
