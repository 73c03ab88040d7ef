package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListFilterResponse
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId

/**
 * Prefix of the exception message, followed by the filter's type field.
 */
private const val ERROR_MESSAGE = "Unknown filter type:"

object TasksListFiltersMapper {

    fun map(filters: List<TasksListFilterResponse>): List<TasksListFilter> = filters.map { filter ->
        when (TasksListFilterId.create(filter.id)) {
            TasksListFilterId.TASK_TYPE -> filter.toDomainTaskType()
            TasksListFilterId.DEPARTMENT -> filter.toDomainDepartment()
            TasksListFilterId.ASSIGNEE -> filter.toDomainAssignee()
            TasksListFilterId.STATUS -> filter.toDomainStatus()
            // Throwing inside map discards filters already mapped, so callers never get a partial
            // list. The when has no else branch, so a new TasksListFilterId value will not compile
            // until a branch is added here.
            TasksListFilterId.UNCERTAIN -> throw IllegalArgumentException("$ERROR_MESSAGE ${filter.type}")
        }
    }

    /**
     * Each task-type option carries a count: meta with taskCount 5 gives 5, and no meta gives 0.
     */
    private fun TasksListFilterResponse.toDomainTaskType() = TasksListFilter.TaskType(
        id = id,
        label = label,
        checkAllLabel = meta?.checkAllLabel.orEmpty(),
        options = options.map { option ->
            TasksListFilter.TaskType.MetaOption(
                option = option.toDomain(),
                taskCount = option.meta?.taskCount ?: 0
            )
        }
    )

    private fun TasksListFilterResponse.toDomainDepartment() = TasksListFilter.Department(
        id = id,
        label = label,
        checkAllLabel = meta?.checkAllLabel.orEmpty(),
        options = options.map { it.toDomain() }
    )

    /**
     * Instead of a check-all label, this filter always gets a "without assignee" entry, with empty
     * label and description when meta is missing. Photo stays nullable while position defaults to
     * empty.
     */
    private fun TasksListFilterResponse.toDomainAssignee() = TasksListFilter.Assignee(
        id = id,
        label = label,
        withoutAssignee = TasksListFilter.Assignee.WithoutAssignee(
            label = meta?.withoutAssignee?.label.orEmpty(),
            description = meta?.withoutAssignee?.description.orEmpty()
        ),
        options = options.map { option ->
            TasksListFilter.Assignee.MetaOption(
                option = option.toDomain(),
                position = option.meta?.position.orEmpty(),
                photo = option.meta?.photo
            )
        }
    )

    /**
     * Status has no check-all label or option meta, so only plain options are kept.
     */
    private fun TasksListFilterResponse.toDomainStatus() = TasksListFilter.Status(
        id = id,
        label = label,
        options = options.map { it.toDomain() }
    )

    /**
     * Shared by all four builders; per-option meta is read by the callers, not here.
     */
    private fun TasksListFilterResponse.Option.toDomain() = TasksListFilter.Option(
        label = label,
        id = id
    )

}
