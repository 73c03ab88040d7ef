/*
 * Builds pieces of the tasks-list filter bottom sheets in Jetpack Compose. Two helpers unwrap
 * State holders for the assignee filter. A checkbox row lets the user pick tasks with no assignee.
 * A department sheet lists that filter's options with check-all, apply and cancel actions, and
 * each user action is passed to the caller's callbacks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

/**
 * Reading State.value here counts as a read by whichever composable calls this, so that caller
 * recomposes when the visible option list changes.
 */
private fun assigneeVisibleOptions(
    visibleOptions: State<List<TasksListUiFilter.Variant.Assignee.MetaOption>>,
): List<TasksListUiFilter.Variant.Assignee.MetaOption> = visibleOptions.value

/**
 * Same unwrapping as the options helper: the caller recomposes when the placeholder text changes.
 */
private fun assigneePlaceholder(
    placeholder: State<AnnotatedString>,
): AnnotatedString = placeholder.value

// Checkbox item that selects tasks without any assignee.
@Composable
private fun LazyItemScope.assigneeWithoutAllItem(
    filter: TasksListUiFilter.Variant.Assignee,
    isWithoutAllChecked: Boolean,
    onWithoutAllClick: (Boolean) -> Unit,
) {
    // The checked state is controlled by the caller, and each toggle only forwards the new
    // boolean. The 4.dp bottom padding spaces this row from the items after it.
    AssigneeFilterCheckBox(
        isChecked = isWithoutAllChecked,
        onClick = { isChecked ->
            onWithoutAllClick(isChecked)
        },
        modifier = Modifier
            .padding(bottom = 4.dp),
        startIcon = HaloIcons.X16.close,
        label = filter.withoutAssignee.label,
        subtitle = filter.withoutAssignee.description,
    )
}

/**
 * Shows the department options in a sheet with a fixed footer. Per-option toggles arrive as an
 * (option key string, checked) pair on onClickItem.
 */
@Composable
private fun DepartmentFilterContent(
    info: TasksListUiFilter,
    onClickItem: (String, Boolean) -> Unit,
    onApplyClick: () -> Unit,
    onCheckAllClick: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
) {
    val filter = info.variant

    // For any variant other than Department, nothing is composed.
    if (filter !is TasksListUiFilter.Variant.Department) return

    // bottomPadding from the layout is applied below the list, after its fixed 20.dp top padding.
    BottomSheetFixedFooterLayout(
        title = info.label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        onCancel = onCancelClick,
        onApply = onApplyClick,
    ) { bottomPadding ->
        LazyColumn(
            content = OptionsListContent(
                items = filter.options,
                onCheckAll = onCheckAllClick,
                itemLabel = { option: TasksListFilter.Option -> option.label },
                annotatedLabelForItem = FilterListContentAnnotatedLabel,
                onClickItem = onClickItem,
                info = info,
            ),
            modifier = Modifier
                .padding(top = 20.dp, bottom = bottomPadding)
                .testTag("TasksListFilters_OptionsList")
        )
    }
}
