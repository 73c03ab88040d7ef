/*
 * Declares the task list data contract: a flow of paged tasks chosen by open/store flags and
 * filter sets, suspend calls that append, refresh or update that paged data, and a one-shot
 * counter fetch.
 */
package ru.x5.mrm.task.list.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.task.common.data.model.DataTaskType
import ru.x5.mrm.task.list.data.repository.model.DataTask
import ru.x5.mrm.task.list.data.repository.model.DataTaskListCounters

interface TaskListRepository {

    fun subscribeOnProductsPagingData(
        isOpenTasks: Boolean,
        isStoreTasks: Boolean,
        taskTypes: Set<DataTaskType.TypeCode>,
        departmentIds: Set<Int>,
        employeeIds: Set<Int>,
        priorityIds: Set<Int>
    ): Flow<PagingState<DataTask>>

    suspend fun appendTasks(pageSize: Int)
    suspend fun refreshTasks(pageSize: Int)
    suspend fun updateTasks()

    /**
     * Task types are plain strings here, while the paging subscription takes typed codes.
     */
    suspend fun fetchCounters(
        taskTypes: Set<String>,
        departmentIds: Set<Int>,
        employeeIds: Set<Int>,
        priorityIds: Set<Int>
    ): DataTaskListCounters
}
