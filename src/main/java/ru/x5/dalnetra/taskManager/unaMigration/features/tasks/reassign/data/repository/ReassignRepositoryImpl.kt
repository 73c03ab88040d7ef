/*
 * Loads reassign data from the API on the IO dispatcher and maps it to domain models;
 * getTaskWithEmployees and reassign also write the returned task to the local task table.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.ReassignApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.ReassignRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.mapper.TaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.mapper.TaskToEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model.TaskWithEmployees
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository.ReassignRepository

internal class ReassignRepositoryImpl(
    private val api: ReassignApi,
    private val taskDao: TaskDao
) : ReassignRepository {

    override suspend fun getTaskWithEmployees(id: String) = withContext(Dispatchers.IO) {
        val task = api.getTask(id)
        // Steps run in order, so a failing task or employee request throws before anything is
        // cached; the nested IO switch adds no thread hop.
        val employees = getEmployees(id)
        taskDao.insertAllSuspend(listOf(TaskToEntityMapper(task)))
        // The same response feeds both the entity mapper and the domain mapper, so cached and
        // returned data match.
        TaskWithEmployees(TaskMapper(task), employees)
    }

    override suspend fun getTask(id: String): Task = withContext(Dispatchers.IO) {
        TaskMapper(api.getTask(id))
    }

    override suspend fun getEmployees(id: String) = withContext(Dispatchers.IO) {
        api.getEmployees(id).map(EmployeeMapper::invoke)
    }

    override suspend fun reassign(taskId: String, employeeId: Int): Unit =
        withContext(Dispatchers.IO) {
            val task = api.reassign(taskId, ReassignRequest(
                taskId = taskId,
                employeeId = employeeId)
            )
            // The task the server returns after reassignment is written to the cache; the caller
            // gets nothing back.
            taskDao.insertAllSuspend(listOf(TaskToEntityMapper(task)))
        }
}
