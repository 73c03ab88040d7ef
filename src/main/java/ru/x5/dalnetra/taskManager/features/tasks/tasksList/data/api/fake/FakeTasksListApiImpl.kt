/*
 * Stands in for the tasks-list API by answering each request with at most one hardcoded task
 * instead of calling a backend. Only search, isArchived and cursor change the answer; the other
 * parameters are ignored, and hasNext is always false, so paging stops after one call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.fake

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListApi
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListResponse
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest

internal class FakeTasksListApiImpl : TasksListApi {
    override suspend fun getTasks(
        cursor: String?,
        pageSize: Int?,
        sapId: String?,
        forAdministration: Boolean?,
        storeTasks: Boolean?,
        search: String?,
        isArchived: Boolean?,
        filters: List<TasksListFilterRequest.FilterItem>?,
        infoCenter: Boolean?
    ): TasksListResponse {
        // A null or blank search matches. Otherwise the text is looked for, ignoring case, in
        // name, taskId or taskIdAura, and a null taskIdAura counts as no match.
        val matchesSearch = search.isNullOrBlank() ||
                FAKE_TASK.name.contains(search, ignoreCase = true) ||
                FAKE_TASK.taskId.contains(search, ignoreCase = true) ||
                FAKE_TASK.taskIdAura?.contains(search, ignoreCase = true) == true
        // True only when the search matches and isArchived is not true. For example, search "fake"
        // with isArchived null gives total 1, while isArchived = true gives total 0.
        val hasData = !matchesSearch.not() && isArchived != true

        // Only the first page (null cursor) carries the task; total still reports 1 on later pages
        // while the list is empty.
        return TasksListResponse(
            items = if (cursor != null || !hasData) emptyList() else listOf(FAKE_TASK),
            hasNext = false,
            next = null,
            total = if (hasData) 1 else 0
        )
    }

    private companion object {
        /**
         * The single fixed task returned by every matching first-page request, with zero plan and
         * fact totals and no start SLA.
         */
        val FAKE_TASK = TasksListResponse.Task(
            taskType = "digital_core",
            taskId = "fake-digital-core-task-id",
            taskIdAura = "fake-digital-core-task-id",
            name = "Разместить товары по адресам хранения",
            metadataName = "simple_task",
            priority = "high",
            dueDate = "2099-12-31T23:59:59Z",
            completedAt = null,
            currentState = TasksListResponse.Task.CurrentState(
                label = "В работе",
                code = "progress",
            ),
            planTotal = 0,
            factTotal = 0,
            startSla = null,
            friendlyNameTaskType = "Умный подбор"
        )
    }
}
