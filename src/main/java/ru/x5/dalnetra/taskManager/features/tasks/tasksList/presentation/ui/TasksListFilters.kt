package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListMyTasksFilterChip
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

/**
 * Shows the sheet body for the current filter variant. Only Assignee uses the query and "without
 * all". Only Department and TaskType use "check all". Status receives neither.
 */
@Composable
fun FiltersBottomSheet(
    query: String,
    onQueryChange: (String) -> Unit,
    onCheckAllClick: (Boolean) -> Unit,
    onWithoutAllClick: (Boolean) -> Unit,
    onClickItem: (String, Boolean) -> Unit,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
    filter: TasksListUiFilter,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismissRequest = onDismiss,
        modifier = modifier.testTag("TasksListFilters_Sheet")
    ) {
        // Each variant gets only the callbacks its content accepts. A new variant needs its own
        // branch here.
        when (filter.variant) {
            is TasksListUiFilter.Variant.Assignee -> {
                AssigneeFilterContent(
                    filter = filter,
                    query = query,
                    onQueryChange = onQueryChange,
                    onWithoutAllClick = onWithoutAllClick,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCancelClick = onCancelClick
                )
            }

            is TasksListUiFilter.Variant.Department -> {
                DepartmentFilterContent(
                    filter = filter,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCheckAllClick = onCheckAllClick,
                    onCancelClick = onCancelClick
                )
            }

            is TasksListUiFilter.Variant.Status -> {
                StatusFilterContent(
                    filter = filter,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCancelClick = onCancelClick
                )
            }

            is TasksListUiFilter.Variant.TaskType -> {
                TaskTypeFilterContent(
                    filter = filter,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCheckAllClick = onCheckAllClick,
                    onCancelClick = onCancelClick
                )
            }
        }
    }
}

@Composable
fun TaskListFiltersChips(
    myTasksChipInfo: TasksListMyTasksFilterChip? = null,
    myTaskChipClick: (() -> Unit)? = null,
    onClick: (TasksListFilterId) -> Unit,
    onSelectIconClick: (TasksListFilterId) -> Unit,
    modifier: Modifier = Modifier,
    filters: SnapshotStateList<TasksListUiFilter>,
) {
    LazyRow(modifier.fillMaxWidth()) {
        // The "my tasks" chip appears only when both its data and its click handler are given. Its
        // trailing spacer is inside the same check, so no leading gap appears without it.
        if (myTasksChipInfo != null && myTaskChipClick != null) {
            item {
                InfoChip(
                    modifier = Modifier.testTag("TasksListFilters_MyTasksChip"),
                    labelText = stringResource(myTasksChipInfo.text),
                    icon = haloStatusIconLeading16(myTasksChipInfo.icon),
                    style = HaloTagStyle.Opaque(myTasksChipInfo.augKind),
                    expressive = true,
                    onClick = myTaskChipClick,
                    onRemoveClick = { onSelectIconClick(TasksListFilterId.MyTasksChip) },
                    isSelected = true
                )
            }
            item {
                Spacer(Modifier.width(8.dp))
            }
        }

        // Each filter adds two items: a chip keyed by its id name and an unkeyed spacer. Compose
        // rejects duplicate keys in a lazy list, so the list must hold each id at most once.
        filters.forEach { filter ->
            item(key = filter.id.name) {
                filterChip(
                    text = stringResource(filter.titleRes),
                    modifier = Modifier.testTag(
                        when (filter.id) {
                            TasksListFilterId.Status -> "TasksListFilters_Chip_Status"
                            TasksListFilterId.Doer -> "TasksListFilters_Chip_Doer"
                            TasksListFilterId.Supervisor -> "TasksListFilters_Chip_Supervisor"
                            TasksListFilterId.TaskType -> "TasksListFilters_Chip_TaskType"
                            TasksListFilterId.Department -> "TasksListFilters_Chip_Department"
                            TasksListFilterId.Project -> "TasksListFilters_Chip_Project"
                            // The `when` is an expression, so it must cover every id. This tag
                            // matches the leading "my tasks" chip's tag.
                            TasksListFilterId.MyTasksChip -> "TasksListFilters_MyTasksChip"
                        }
                    ),
                    selected = filter.isSelected,
                    onClick = onClick,
                    id = filter.id,
                    onSelectIconClick = onSelectIconClick
                )
            }

            // A spacer follows every chip, including the last, so the row ends with an 8 dp gap.
            item {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

@Composable
private fun LazyItemScope.filterChip(
    selected: Boolean,
    id: TasksListFilterId,
    text: String,
    onClick: (TasksListFilterId) -> Unit,
    onSelectIconClick: (TasksListFilterId) -> Unit,
    modifier: Modifier
) {
    // A selected chip splits its actions: the chevron reopens the filter and the remove icon
    // clears it. An unselected chip has no remove icon, and a tap anywhere opens the filter.
    if (selected) {
        InfoChip(
            modifier = modifier,
            labelText = text,
            size = HaloTagSize.Sm,
            expressive = true,
            moreIcon = if (selected) AuraIcons.Ic16ChevronDown else AuraIcons.Ic16ChevronRight,
            style = HaloTagStyle.Opaque(AugKind.Brand),
            onMoreClick = { onClick(id) },
            onRemoveClick = { onSelectIconClick(id) },
            isSelected = true
        )
    } else {
        InfoChip(
            modifier = modifier,
            labelText = text,
            selected = false,
            size = HaloTagSize.Sm,
            expressive = true,
            style = HaloTagStyle.Outline(),
            onClick = { onClick(id) },
        )
    }
}
