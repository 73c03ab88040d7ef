/*
 * Turns task priority and task state values into localized display text and small colored badges
 * for Compose screens. The string functions look up Compose Multiplatform string resources. The
 * Label functions pick the badge text plus a text color and background color from HaloTheme, then
 * draw them with HaloSmallLabel. Only CRITICAL and HIGH priorities and the REOPENED, PROGRESS and
 * NEW states get a badge; other values return before drawing anything. Every function here is
 * composable, so it can only be called from composable code.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__critical_priority_m
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__high_priority_m
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__low_priority_m
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__medium_priority_m
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__none_priority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__priority_critical
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__priority_high
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_completed
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_impossible
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_in_progress
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_new
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_overdue
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_pause
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_ready
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_reopened
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_review
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_unknown
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
@Deprecated("")
fun UiTaskPriority.string(): String = when (this) {
    UiTaskPriority.CRITICAL -> stringResource(Res.string.features_tasks_common__critical_priority_m)
    UiTaskPriority.HIGH -> stringResource(Res.string.features_tasks_common__high_priority_m)
    UiTaskPriority.MEDIUM -> stringResource(Res.string.features_tasks_common__medium_priority_m)
    UiTaskPriority.LOW -> stringResource(Res.string.features_tasks_common__low_priority_m)
    UiTaskPriority.NONE -> stringResource(Res.string.features_tasks_common__none_priority)
}

@Composable
@Deprecated("")
fun UiTaskState.string(): String = stringResource(
    when (this) {
        UiTaskState.REOPENED -> Res.string.features_tasks_common__task_state_reopened
        UiTaskState.PROGRESS -> Res.string.features_tasks_common__task_state_in_progress
        UiTaskState.NEW -> Res.string.features_tasks_common__task_state_new
        UiTaskState.PAUSE -> Res.string.features_tasks_common__task_state_pause
        UiTaskState.READY -> Res.string.features_tasks_common__task_state_ready
        UiTaskState.REVIEW -> Res.string.features_tasks_common__task_state_review
        UiTaskState.OVERDUE -> Res.string.features_tasks_common__task_state_overdue
        UiTaskState.COMPLETED -> Res.string.features_tasks_common__task_state_completed
        UiTaskState.IMPOSSIBLE -> Res.string.features_tasks_common__task_state_impossible
        UiTaskState.UNKNOWN -> Res.string.features_tasks_common__task_state_unknown
    }
)

@Composable
@Deprecated("")
fun UiTaskPriority.Label(
    modifier: Modifier = Modifier,
) {
    // The Triple is unpacked by position as label text, text color and background color, so
    // swapping the last two swaps foreground and background. For example, CRITICAL gives onPrimary
    // text on a color3 background, while HIGH uses color3 text on the paler color3Lowest.
    val (text, textColor, color) = when (this) {
        UiTaskPriority.CRITICAL -> Triple(
            stringResource(Res.string.features_tasks_common__priority_critical),
            HaloTheme.colors.onPrimary,
            HaloTheme.colors.ext.color3,
        )

        UiTaskPriority.HIGH -> Triple(
            stringResource(Res.string.features_tasks_common__priority_high),
            HaloTheme.colors.ext.color3,
            HaloTheme.colors.ext.color3Lowest,
        )

        // Other priorities show no label
        else -> return
    }
    // This is reached only for CRITICAL and HIGH. Other priorities return above and emit nothing,
    // so they take up no space in the caller's layout.
    HaloSmallLabel(
        backgroundColor = color,
        contentColor = textColor,
        modifier = modifier,
    ) {
        Text(text = text)
    }
}

@Composable
@Deprecated("")
fun UiTaskState.Label(
    modifier: Modifier = Modifier,
) {
    // The text is resolved through UiTaskState.string() for every state before the when runs,
    // including states that then return without drawing a badge.
    val text = string()
    // Each pair is read as text color, then background color. For example, PROGRESS gives
    // color5High text on color5Lowest, and NEW uses the neutral onSurfaceVariant on
    // surfaceContainerLow.
    val (textColor, color) = when (this) {
        UiTaskState.REOPENED -> HaloTheme.colors.ext.color4Highest to HaloTheme.colors.ext.color4Lowest
        UiTaskState.PROGRESS -> HaloTheme.colors.ext.color5High to HaloTheme.colors.ext.color5Lowest
        UiTaskState.NEW -> HaloTheme.colors.onSurfaceVariant to HaloTheme.colors.surfaceContainerLow
        // Other states show no label
        else -> return
    }

    // Only REOPENED, PROGRESS and NEW reach this point, with the text from string() and the colors
    // chosen above.
    HaloSmallLabel(
        backgroundColor = color,
        contentColor = textColor,
        modifier = modifier,
    ) {
        Text(text = text)
    }
}
