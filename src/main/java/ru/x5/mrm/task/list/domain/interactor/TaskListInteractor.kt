/*
 * Turns a task filter and a filter-button choice into query parameters for the task repository,
 * and maps what comes back into domain models. The paging flow and the counters resolve the button
 * into type codes the same way, but send them in different forms: mapped data types for paging,
 * lowercase enum names for counters. Refresh, append and update pass straight through to the
 * repository.
 */
package ru.x5.mrm.task.list.domain.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.task.common.domain.model.TaskType
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeToDataTaskTypeMapper
import ru.x5.mrm.task.list.data.repository.TaskListRepository
import ru.x5.mrm.task.list.domain.mapper.DataTaskListCountersToTaskListCountersMapper
import ru.x5.mrm.task.list.domain.mapper.TaskMapper
import ru.x5.mrm.task.list.domain.model.Task
import ru.x5.mrm.task.list.domain.model.TaskFilter
import ru.x5.mrm.task.list.domain.model.TaskListCounters

internal class TaskListInteractor(
    private val repository: TaskListRepository
) {

    /**
     * The filter sets are computed once, when the flow is built, so a changed filter needs a new
     * subscription. Each emission keeps its paging event, and TaskMapper converts its item list.
     */
    fun subscribeOnTaskPagingData(
        isOpen: Boolean,
        isStoreTasks: Boolean,
        filter: TaskFilter,
        taskFilterType: TaskFilterButtonType
    ): Flow<PagingState<Task>> {
        val filteredTaskTypes = resolveTaskTypes(taskFilterType)
            .map(TaskTypeToDataTaskTypeMapper::invoke).toSet()
        val filteredDepartmentIds = filter.departmentIds
        val filteredEmployeeIds = filter.employeeIds
        // Priorities are sent by enum ordinal, so reordering the priority enum changes the ids
        // sent. The same encoding is used for the counters below.
        val filteredPriorityIds = filter.priorities.map { it.ordinal }.toSet()
        return repository.subscribeOnProductsPagingData(
            isOpen,
            isStoreTasks,
            filteredTaskTypes,
            filteredDepartmentIds,
            filteredEmployeeIds,
            filteredPriorityIds
        ).map { param ->
            PagingState(
                event = param.event,
                items = TaskMapper(param.items)
            )
        }
    }
    suspend fun fetchCounters(filter: TaskFilter, taskFilterType: TaskFilterButtonType): TaskListCounters {
        // Counters are requested by lowercase type code names
        val filteredTaskTypes = resolveTaskTypes(taskFilterType)
            .map { it.name.lowercase() }.toSet()
        val filteredDepartmentIds = filter.departmentIds
        val filteredEmployeeIds = filter.employeeIds
        val filteredPriorityIds = filter.priorities.map { it.ordinal }.toSet()
        val param = repository.fetchCounters(
            filteredTaskTypes,
            filteredDepartmentIds,
            filteredEmployeeIds,
            filteredPriorityIds
        )
        return DataTaskListCountersToTaskListCountersMapper(param)
    }

    suspend fun refreshTasks(pageSize: Int) {
        repository.refreshTasks(pageSize)
    }

    suspend fun appendTasks(pageSize: Int) {
        repository.appendTasks(pageSize)
    }

    suspend fun update() {
        repository.updateTasks()
    }

    /**
     * The when has no else branch, so every button type must be listed here. ALL sends every type
     * code, ADMIN sends two, and each other button sends exactly one.
     */
    private fun resolveTaskTypes(taskFilterType: TaskFilterButtonType): List<TaskType.TypeCode> {
        return when (taskFilterType) {
            TaskFilterButtonType.ALL -> TaskType.TypeCode.entries
            TaskFilterButtonType.ADMIN -> listOf(
                TaskType.TypeCode.CO_TASK,
                TaskType.TypeCode.POLL_TASK
            )
            TaskFilterButtonType.OLD_PRICE -> listOf(
                TaskType.TypeCode.TAG_UPDATE
            )
            TaskFilterButtonType.EXPIRATION_DATE -> listOf(
                TaskType.TypeCode.CHECK_EXPIRATION
            )
            TaskFilterButtonType.TOP -> listOf(
                TaskType.TypeCode.CHECK_SHELF
            )
            TaskFilterButtonType.SUPERMARKET -> listOf(
                TaskType.TypeCode.MANUAL_TASK
            )
            TaskFilterButtonType.STAFF -> listOf(
                TaskType.TypeCode.STAFF
            )
            TaskFilterButtonType.DTO -> listOf(
                TaskType.TypeCode.DTO_TASK
            )
            TaskFilterButtonType.PLANOGRAM -> listOf(
                TaskType.TypeCode.NEW_PLANOGRAM
            )
            TaskFilterButtonType.SIMPLE_TASK -> listOf(
                TaskType.TypeCode.SIMPLE_TASK
            )
        }
    }
}
