package ru.x5.mrm.task.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.task.common.ui.string
import ru.x5.mrm.task.list.model.TaskListUIEvent
import ru.x5.mrm.task.list.model.UiTaskListItem
import ru.x5.mrm.task.list.ui.TaskCard

/**
 * One row of the task list: a state's header with its task count (as the state manager puts one before the first
 * task of each state), or a task's card, whose click asks for the task's details.
 */
@Composable
fun TaskListItem(task: UiTaskListItem?, onEvent: (TaskListUIEvent) -> Unit) {
    task?.header?.let { header ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = header.type.string().uppercase(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.overline)
            Text(text = header.count.toString(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.overline)
        }
    }
    task?.task?.let { uiTask ->
        TaskCard(task = uiTask, onClick = { onEvent(TaskListUIEvent.TaskClick(uiTask.id, uiTask.type)) })
    }
}
