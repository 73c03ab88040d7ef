package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.toAnnotated
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

/**
 * Renders nothing unless the variant is TaskType, so the safe cast silently drops every other
 * variant.
 */
@Composable
private fun TaskTypeFilterContent(
    info: TasksListUiFilter,
    onClickItem: (filterId: String, checked: Boolean) -> Unit,
    onApplyClick: () -> Unit = {},
    onCheckAllClick: (checked: Boolean) -> Unit,
    onCancelClick: () -> Unit
) {
    (info.variant as? TasksListUiFilter.Variant.TaskType)?.let { filter ->
        BottomSheetFixedFooterLayout(
            header = info.label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onCancelClick = onCancelClick,
            onApplyClick = onApplyClick,
        ) { bottomPadding ->

            val secondaryTextColor = HaloTheme.colors.outlineVariant

            // Each label is the option label plus a trailing space, followed by the task count in
            // outlineVariant color, e.g. "Label " then "12". isAllChecked is passed as a lambda,
            // so it reads info.isAllChecked each time it is called.
            FilterListContent(
                bottomPadding = bottomPadding,
                items = filter.metaOptions,
                isAllChecked = { info.isAllChecked },
                onCheckAllClick = onCheckAllClick,
                onClickItem = { item, checked ->
                    onClickItem(item.option.id, checked)
                },
                annotatedLabel = {
                    (it.option.label + " ").toAnnotated() +
                        it.taskCount.toAnnotated(secondaryTextColor)
                },
                isChecked = { it.isChecked },
                itemId = { it.option.id },
            )
        }
    }
}

/**
 * Duplicate ids collapse into one entry. The when has no else branch, so every Variant subtype
 * needs its own branch here.
 */
private fun TasksListUiFilter.getAllIds(): Set<String> {
    return when (val variant = this.variant) {
        is TasksListUiFilter.Variant.Status -> variant.options.map { it.id }.toSet()
        is TasksListUiFilter.Variant.TaskType -> variant.metaOptions.map { it.option.id }.toSet()
        is TasksListUiFilter.Variant.Assignee -> variant.metaOptions.map { it.option.id }.toSet()
        is TasksListUiFilter.Variant.Department -> variant.options.map { it.id }.toSet()
    }
}

@Composable
private fun <T> FilterListContent(
    bottomPadding: Dp,
    items: SnapshotStateList<T>,
    isAllChecked: () -> Boolean,
    onCheckAllClick: (Boolean) -> Unit,
    annotatedLabel: (T) -> AnnotatedString = { AnnotatedString(it.toString()) },
    label: (T) -> String = { it.toString() },
    onClickItem: (item: T, checked: Boolean) -> Unit,
    isChecked: (T) -> Boolean,
    itemId: (T) -> String
) {
    // bottomPadding comes from the fixed-footer layout, so the last rows end above the footer. The
    // test tag is the handle UI tests use to find this list.
    LazyColumn(
        modifier = Modifier
            .padding(
                top = 20.dp,
                bottom = bottomPadding
            )
            .testTag("TasksListFilters_OptionsList"),
    ) {

        // The check-all row is always first and scrolls with the options.
        item {
            AllTasksCheckBox(
                isAllChecked = isAllChecked,
                onCheckAllClick = onCheckAllClick
            )
        }

        items(
            items = items
        ) { item ->
            key(itemId(item)) {
                MultiSelectFilterCheckBox(
                    label = label(item),
                    isChecked = isChecked(item),
                    onClick = { checked ->
                        onClickItem(item, checked)
                    },
                    annotatedLabel = annotatedLabel(item)
                )
            }
        }

    }
}
