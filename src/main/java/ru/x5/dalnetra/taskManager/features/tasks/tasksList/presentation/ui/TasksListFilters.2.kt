/*
 * Builds the chip row that filters the task list. An extension on LazyListScope adds a "my tasks"
 * chip when its data is present, then one indexed item per filter pair, and hands each of those to
 * TaskListFiltersChipsItem. TaskListFilterChip draws a clickable Surface coloured by selection and
 * passes that colour, the text, the counter and both callbacks to another overload that lays out
 * the inside.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.my_tasks_filter
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListMyTasksFilterChip

// Content of the filter chips row: the optional "my tasks" chip followed by one chip per filter.
private fun LazyListScope.TaskListFiltersChips(
    myTasksChipInfo: TasksListMyTasksFilterChip?,
    filters: SnapshotStateList<Pair<FilterType, TasksListFilterChip>>,
    myTaskChipClick: (() -> Unit)?,
    onClick: (FilterType) -> Unit,
    onSelectIconClick: (FilterType) -> Unit
) {
    // When myTasksChipInfo is null the chip is left out, so the filter items begin the row.
    if (myTasksChipInfo != null) {
        item {
            // The click lambda is remembered with myTaskChipClick as its key, so it is rebuilt
            // only when that callback changes. A null callback makes taps do nothing.
            TaskListFilterChip(
                modifier = Modifier
                    .testTag(tag = "TasksListFilters_MyTasksChip")
                    .padding(end = 4.dp),
                text = stringResource(Res.string.my_tasks_filter),
                withIcon = false,
                isSelected = myTasksChipInfo.isChecked,
                onClick = remember(key1 = myTaskChipClick) {
                    { myTaskChipClick?.invoke() }
                }
            )
        }
    }
    // Each item gets the whole list and its index rather than the pair itself.
    itemsIndexed(filters) { index, _ ->
        TaskListFiltersChipsItem(
            filters = filters,
            index = index,
            onClick = onClick,
            onSelectIconClick = onSelectIconClick
        )
    }
}

@Composable
fun TaskListFilterChip(
    text: String,
    counter: Int? = null,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    withIcon: Boolean = true,
    onClick: () -> Unit,
    onSelectIconClick: () -> Unit = {}
) {
    // The selected and unselected colours are both reused by the inner content.
    val color = if (isSelected) {
        HaloTheme.colors.primaryContainer
    } else {
        HaloTheme.colors.surfaceContainer
    }
    // The interaction source is remembered so it outlives recomposition and stays tied to this
    // Surface.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        onClick = onClick,
        modifier = modifier.testTag("TasksListFilters_Chip"),
        shape = HaloTheme.shapes.large,
        color = color,
        interactionSource = interactionSource,
        content = {
            TaskListFilterChip(color, isSelected, text, counter, withIcon, onSelectIconClick, onClick)
        }
    )
}
