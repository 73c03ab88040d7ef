/*
 * Composable extensions that turn a task's state, priority and type into display text, a priority
 * icon and an icon tint. They read localized strings and theme values, so they can only be called
 * inside composition.
 */
package ru.x5.mrm.task.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskType

@Composable
fun UiTaskState.string(): String = stringResource(
    when (this) {
        UiTaskState.UNKNOWN -> R.string.unknown
        UiTaskState.NEW -> R.string.new_state
        UiTaskState.PROGRESS -> R.string.progress_state
        UiTaskState.PAUSE -> R.string.pause_state
        UiTaskState.READY -> R.string.ready_state
        UiTaskState.REVIEW -> R.string.review_state
        // REOPENED reuses the NEW label, so reopened and new tasks show the same text.
        UiTaskState.REOPENED -> R.string.new_state
        UiTaskState.OVERDUE -> R.string.overdue_state
        UiTaskState.COMPLETED -> R.string.completed_state
        UiTaskState.IMPOSSIBLE -> R.string.impossible_state
    }
)

@Composable
fun UiTaskPriority.string(): String = stringResource(
    when (this) {
        UiTaskPriority.CRITICAL -> R.string.critical_priority_m
        UiTaskPriority.HIGH -> R.string.high_priority_m
        UiTaskPriority.MEDIUM -> R.string.medium_priority_m
        UiTaskPriority.LOW -> R.string.low_priority_m
        UiTaskPriority.NONE -> R.string.none_priority
    }
)

@Composable
fun UiTaskPriority.icon(): AppIcon {
    return when (this) {
        UiTaskPriority.CRITICAL -> AppTheme.icons.priority.priorityCritical
        UiTaskPriority.HIGH -> AppTheme.icons.priority.priorityHigh
        UiTaskPriority.MEDIUM -> AppTheme.icons.priority.priorityMedium
        UiTaskPriority.LOW -> AppTheme.icons.priority.priorityLow
        else -> AppTheme.icons.priority.priorityNone
    }
}

@Composable
fun UiTaskPriority.iconColor(): Color {
    return when (this) {
        // CRITICAL and HIGH share the negative tint, and LOW and NONE share the secondary white
        // tint, so only three colours appear.
        UiTaskPriority.CRITICAL -> AppTheme.colors.negative
        UiTaskPriority.HIGH -> AppTheme.colors.negative
        UiTaskPriority.MEDIUM -> AppTheme.colors.attention
        UiTaskPriority.LOW -> AppTheme.colors.iconWhiteSecondary
        UiTaskPriority.NONE -> AppTheme.colors.iconWhiteSecondary
    }
}

@Composable
fun UiTaskType.string(): String? {
    // Returns the name if it is non-empty, otherwise a non-empty description, otherwise null; for
    // example, name "" and description "Audit" gives "Audit".
    return name?.takeIf { it.isNotEmpty() } ?: description?.takeIf { it.isNotEmpty() }
}
