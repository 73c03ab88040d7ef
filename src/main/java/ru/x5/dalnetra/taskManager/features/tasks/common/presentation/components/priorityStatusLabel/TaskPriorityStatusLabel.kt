/*
 * Renders a compact task label: a flag icon whose tint shows the task's priority, followed by the
 * task's state as Russian text, colored by that state. The priority color helper is private to
 * this label, while the state color and text helpers are public TaskState extensions. All three
 * helpers read HaloTheme values, which is why they are marked composable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.priorityStatusLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.icons.Flag2

@Composable
fun TaskPriorityStatusLabel(
    taskPriority: TaskPriority,
    taskState: TaskState,
    modifier: Modifier = Modifier
) {
    // The fixed 20.dp height keeps the label the same size whatever the text style, and vertical
    // centering lines the flag up with the text.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.height(20.dp)
    ) {
        // The end padding of 4.dp keeps a gap between the flag and the state text.
        Flag2.Icon(
            tint = taskPriority.toColor(),
            modifier = Modifier
                .padding(end = 4.dp)
        )

        Text(text = taskState.toRusText(), style = HaloTheme.typography.bodyMedium, color = taskState.toColor())
    }
}

@Composable
private fun TaskPriority.toColor(): Color {
    // This when has no else branch, so adding a TaskPriority value breaks compilation until it
    // gets a color here. UNKNOWN falls back to a neutral surface color.
    return when(this) {
        TaskPriority.CRITICAL -> HaloTheme.colors.ext.color3High
        TaskPriority.HIGH -> HaloTheme.colors.ext.color4High
        TaskPriority.MEDIUM -> HaloTheme.colors.ext.color9Low
        TaskPriority.LOW -> HaloTheme.colors.ext.color2
        TaskPriority.UNKNOWN -> HaloTheme.colors.surfaceContainerHighest
    }
}

@Composable
fun TaskState.toColor(): Color {
    // Only four states get their own color. IMPOSSIBLE, COMPLETED, REVIEW, CANCELED and any other
    // state all share outlineVariant.
    return when(this) {
        TaskState.NEW -> HaloTheme.colors.ext.color2Highest
        TaskState.IN_PROGRESS -> HaloTheme.colors.ext.color5High
        TaskState.REOPENED -> HaloTheme.colors.ext.color4Highest
        TaskState.OVERDUE -> HaloTheme.colors.ext.color3Highest
        else -> HaloTheme.colors.outlineVariant
    }
}

@Composable
fun TaskState.toRusText(): String {
    // Any state not listed here, including one added later, shows the generic "Другое" text.
    return when(this) {
        TaskState.NEW -> "Новая"
        TaskState.IN_PROGRESS -> "В работе"
        TaskState.REOPENED -> "Вернулась в работу"
        TaskState.OVERDUE -> "Просрочена"
        TaskState.IMPOSSIBLE -> "Невозможно выполнить"
        TaskState.COMPLETED -> "Выполнена"
        TaskState.REVIEW -> "На проверке"
        TaskState.CANCELED -> "Отменена"
        else -> "Другое"
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview wraps the label in HaloTheme so that the theme colors and typography it reads
    // can resolve.
    HaloTheme {
        TaskPriorityStatusLabel(
            taskPriority = TaskPriority.CRITICAL,
            taskState = TaskState.NEW
        )
    }
}
