/*
 * Bridges the reassignment API and the local Room-style tables. Task responses are mapped to
 * TaskEntity and written to TaskDao, while employee lists are combined with departments read from
 * local storage.
 */
package ru.x5.mrm.reassign.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.entities.TaskEntity

class ReassignRepository(
    private val api: ReassignApi,
    private val taskDao: TaskDao,
    private val departmentDao: DepartmentDao
) {

    /**
     * Runs on the IO dispatcher; if the network call or mapping throws, nothing is inserted. The
     * cached entity is the one returned.
     */
    suspend fun getTask(taskId: String): TaskEntity = withContext(Dispatchers.IO) {
        val entity = TaskToEntityMapper(api.getTask(taskId))
        taskDao.insertAllSuspend(listOf(entity))
        entity
    }

    /**
     * Departments come from the database, not the network.
     */
    suspend fun getEmployees(taskId: String): EmployeesResponseWrapper = withContext(Dispatchers.IO) {
        val employees = api.getEmployees(taskId)
        val departments = departmentDao.getDepartmentsSuspend()
        EmployeesResponseWrapper(employees, departments)
    }

    /**
     * The task id is sent twice, in the URL path and in the body. The returned task replaces the
     * local copy.
     */
    suspend fun reassignSuspend(taskId: String, employeeId: Int): Unit = withContext(Dispatchers.IO) {
        api.reassignSuspend(taskId, ReassignRequest(taskId, employeeId)).let {
            val e: TaskEntity = TaskToEntityMapper(it)
            taskDao.insertAllSuspend(listOf(e))
        }
    }
}
