/*
 * Serves task detail data from the tasks API: reassignment and task info calls are scoped to the
 * SAP code of the store held in store info storage, while the employee list needs no store and
 * each item is passed through EmployeeMapper.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.repository

import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.api.TasksApi
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskReassignRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository

internal class TasksRepositoryImpl(
    private val tasksApi: TasksApi,
    private val storeInfoStorage: StoreInfoStorage,
) : TasksRepository {

    /**
     * Throws NullPointerException if no store info is stored or its SAP code is null, before any
     * request.
     */
    override suspend fun reassign(taskId: String, newAssignee: Long) {
        tasksApi.patchReassign(
            sapId = storeInfoStorage.get()?.sapCode!!,
            taskId = taskId,
            taskReassignRequest = TaskReassignRequest(
                newAssignee = newAssignee,
            )
        )
    }

    override suspend fun getEmployees(): List<Employee> {
        return tasksApi.getEmployees().map { EmployeeMapper(it) }
    }

    /**
     * Needs the same stored SAP code as reassign; the response then goes through toTaskInfo.
     */
    override suspend fun getTaskInfo(taskId: String): TaskInfo {
        return tasksApi.getTaskInfo(
            sapId = storeInfoStorage.get()?.sapCode!!,
            taskId = taskId,
        ).toTaskInfo()
    }
}
