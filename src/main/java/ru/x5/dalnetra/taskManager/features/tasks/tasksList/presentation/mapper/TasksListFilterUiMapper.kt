/*
 * Converts domain filter definitions into Compose snapshot-backed UI filters and turns the user's
 * selections back into a list request. map builds one UI filter per domain filter, in input order,
 * each starting with an empty observable set of applied values. The UI fills those sets, and
 * mapToFiltersRequest then reads each filter's id and appliedValues into a request item, next to
 * the scalar flags passed by the caller.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper

import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

object TasksListFilterUiMapper {
    /**
     * The when has no else branch, so it must stay exhaustive: a new TasksListFilter subtype will
     * not compile here until it gets its own toUiModel.
     */
    fun map(
        filters: List<TasksListFilter>,
    ): SnapshotStateList<TasksListUiFilter> = filters.map { filter ->
        when (filter) {
            is TasksListFilter.TaskType -> filter.toUiModel()
            is TasksListFilter.Department -> filter.toUiModel()
            is TasksListFilter.Assignee -> filter.toUiModel()
            is TasksListFilter.Status -> filter.toUiModel()
        }
    }.toMutableStateList()

    /**
     * Every UI filter becomes a FilterItem, including those with nothing applied, so an untouched
     * filter is sent with empty keys rather than dropped. storeTasks has no default and must
     * always be passed, even as null.
     */
    fun mapToFiltersRequest(
        uiFilters: SnapshotStateList<TasksListUiFilter>,
        search: String? = null,
        storeTasks: Boolean?,
        forAdmin: Boolean? = null,
        isArchived: Boolean? = null,
        infoCenter: Boolean? = null
    ): TasksListFilterRequest = TasksListFilterRequest(
        filters = uiFilters.map { filter ->
            TasksListFilterRequest.FilterItem(
                id = filter.id,
                keys = filter.appliedValues,
            )
        },
        storeTasks = storeTasks,
        forAdmin = forAdmin,
        search = search,
        isArchived = isArchived,
        infoCenter = infoCenter
    )

    /**
     * taskCount is turned into a String for display, and options are placed in a new snapshot list
     * so Compose can observe later changes to them.
     */
    private fun TasksListFilter.TaskType.toUiModel(): TasksListUiFilter = TasksListUiFilter(
        appliedValues = mutableStateSetOf(),
        id = TasksListFilterId.create(id),
        variant = TasksListUiFilter.Variant.TaskType(
            checkAllLabel = checkAllLabel,
            metaOptions = options.map { value ->
                TasksListUiFilter.Variant.TaskType.MetaOption(
                    option = value.option,
                    taskCount = value.taskCount.toString(),
                )
            }.toMutableStateList(),
        ),
        label = label,
    )

    /**
     * Department options are carried over as they are, unlike TaskType, which wraps each option
     * together with its count.
     */
    private fun TasksListFilter.Department.toUiModel(): TasksListUiFilter = TasksListUiFilter(
        appliedValues = mutableStateSetOf(),
        id = TasksListFilterId.create(id),
        variant = TasksListUiFilter.Variant.Department(
            checkAllLabel = checkAllLabel,
            options = options.toMutableStateList(),
        ),
        label = label,
    )

    /**
     * The "without assignee" entry is rebuilt as a UI type from its label and description, and
     * each option keeps its position and photo.
     */
    private fun TasksListFilter.Assignee.toUiModel(): TasksListUiFilter = TasksListUiFilter(
        appliedValues = mutableStateSetOf(),
        id = TasksListFilterId.create(id),
        variant = TasksListUiFilter.Variant.Assignee(
            withoutAssignee = TasksListUiFilter.Variant.Assignee.WithoutAssignee(
                label = withoutAssignee.label,
                description = withoutAssignee.description,
            ),
            metaOptions = options.map { value ->
                TasksListUiFilter.Variant.Assignee.MetaOption(
                    option = value.option,
                    position = value.position,
                    photo = value.photo,
                )
            }.toMutableStateList(),
        ),
        label = label,
    )

    /**
     * Status carries neither a check-all label nor option metadata, only its options.
     */
    private fun TasksListFilter.Status.toUiModel(): TasksListUiFilter = TasksListUiFilter(
        appliedValues = mutableStateSetOf(),
        id = TasksListFilterId.create(id),
        variant = TasksListUiFilter.Variant.Status(
            options = options.toMutableStateList(),
        ),
        label = label,
    )
}
