/*
 * Loads task pages from TaskListApi through a CursorPager, saves them to TaskDao and exposes the
 * stored open or completed tasks as a Flow of PagingState<DataTask>. subscribeOnProductsPagingData
 * builds a pager from the filter arguments and keeps it in a field. refreshTasks, appendTasks and
 * updateTasks then drive that stored pager, so a subscription must come first. Counters come
 * straight from the API and skip the database.
 */
package ru.x5.mrm.task.list.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.entities.TaskEntity
import ru.x5.mrm.database.entities.wrapper.TaskWithEmployeeEntity
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.cursor.CursorPager
import ru.x5.mrm.task.common.data.model.DataTaskType
import ru.x5.mrm.task.list.data.api.TaskListApi
import ru.x5.mrm.task.list.data.api.response.TaskResponse
import ru.x5.mrm.task.list.data.repository.mapper.TaskListCountersResponseToDataTaskListCountersMapper
import ru.x5.mrm.task.list.data.repository.mapper.TaskListToDataTaskListMapper
import ru.x5.mrm.task.list.data.repository.mapper.TaskListToEntityListMapper
import ru.x5.mrm.task.list.data.repository.model.DataTask
import ru.x5.mrm.task.list.data.repository.model.DataTaskListCounters

internal class TaskListRepositoryImpl(
    private val api: TaskListApi,
    private val dao: TaskDao
) : TaskListRepository {

    /**
     * Holds the pager from the latest subscription; each new subscription replaces it, and while
     * it is null the paging calls below do nothing.
     */
    private var taskItemsPager: CursorPager<TaskResponse, TaskEntity, TaskWithEmployeeEntity>? = null

    override fun subscribeOnProductsPagingData(
        isOpenTasks: Boolean,
        isStoreTasks: Boolean,
        taskTypes: Set<DataTaskType.TypeCode>,
        departmentIds: Set<Int>,
        employeeIds: Set<Int>,
        priorityIds: Set<Int>,
    ): Flow<PagingState<DataTask>> {
        // The lambdas capture the filter arguments, so new filters need a new subscription. The
        // third argument of fetchPage is ignored. Example: a set holding UNKNOWN and one other
        // code sends only that code's lowercase name.
        val pager = CursorPager(
            fetchPage = { limit, cursor, _ ->
                // Unknown task types are not sent to the server
                val types = taskTypes
                    .filterNot { it == DataTaskType.TypeCode.UNKNOWN }
                    .map { it.name.lowercase() }
                    .toSet()

                api.getTasksPage(
                    types,
                    isOpenTasks,
                    isStoreTasks,
                    departmentIds,
                    employeeIds,
                    priorityIds,
                    cursor,
                    limit
                )
            },
            processInput = { taskItemsResponse, _ ->
                TaskListToEntityListMapper(taskItemsResponse)
            },
            processOutput = { entities, isRefresh ->
                if (isRefresh) {
                    // isOpenTasks picks the DAO write here and the query in getResult, so a
                    // refresh writes to the same list that is read back.
                    if (isOpenTasks) {
                        dao.updateOpened(entities)
                    } else {
                        dao.updateCompleted(entities)
                    }
                } else {
                    // Pages loaded without a refresh are only inserted.
                    dao.insertAllSuspend(entities)
                }
            },
            getResult = {
                if (isOpenTasks) {
                    dao.getOpened()
                } else {
                    dao.getCompleted()
                }
            },
        )

        taskItemsPager = pager

        // Keeps each state's event and converts its entities to DataTask.
        return pager.flow.map {
            PagingState(
                event = it.event,
                items = TaskListToDataTaskListMapper(it.items)
            )
        }
    }

    override suspend fun fetchCounters(
        taskTypes: Set<String>,
        departmentIds: Set<Int>,
        employeeIds: Set<Int>,
        priorityIds: Set<Int>
    ): DataTaskListCounters = withContext(Dispatchers.IO) {
        // These type strings are sent unchanged, unlike the filtered, lowercased codes used for
        // pages.
        val counters = api.fetchCounters(taskTypes, departmentIds, employeeIds, priorityIds)
        TaskListCountersResponseToDataTaskListCountersMapper(counters)
    }

    override suspend fun refreshTasks(pageSize: Int) {
        // Does nothing if no subscription has been made yet.
        taskItemsPager?.refresh(pageSize)
    }

    override suspend fun appendTasks(pageSize: Int) {
        taskItemsPager?.append(pageSize)
    }

    override suspend fun updateTasks() {
        taskItemsPager?.update()
    }
}
