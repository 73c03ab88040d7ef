/*
 * Renders a compact task card: a Surface holding the task name, then a row with an optional state
 * badge, an optional critical-priority label plus a deadline label, and the department name.
 * DeadLineLabel chooses between a fixed "before date" text and a countdown from UnaLeftTimer,
 * depending on how far away the deadline is. Label draws a coloured badge for PROGRESS and
 * REOPENED and nothing for any other state. The showPlaceholders flag goes to every child's
 * placeholder modifier and gates click handling, so the same layout serves as a loading skeleton.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.features.tasks.common.ui.model.UiTaskState
import ru.x5.una.ui.components.label.v2.UnaLabelV2Heavy
import ru.x5.una.ui.components.label.v2.UnaLabelV2Light
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.timer.UnaLeftTimer
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format

@Composable
fun TaskCardV2Compact(
    name: String?,
    departmentName: String,
    priority: UiTaskPriority,
    state: UiTaskState,
    deadline: LocalDateTime,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    shape: Shape = UnaTheme.shapes.large,
    elevation: Dp = UnaTheme.elevations.level2,
    showPlaceholders: Boolean = false,
) {
    // The remember keys on showPlaceholders and onClick make the wrapper lambda rebuild when
    // either changes, so it never holds an old flag or callback.
    Surface(
        // Clicks are ignored while placeholders are shown
        onClick = remember(showPlaceholders, onClick) {
            {
                if (!showPlaceholders) onClick()
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !showPlaceholders, onClick = onClick),
        shape = shape,
        color = containerColor,
        shadowElevation = elevation
    ) {
        Column(
            modifier = Modifier.padding(UnaTheme.dimens.offset.dp12),
        ) {
            // A null name becomes empty text, so Text still lays out a line for the placeholder to
            // cover. Names longer than two lines are cut at maxLines.
            Text(
                text = name.orEmpty(),
                style = UnaTheme.typography.titleSmall,
                color = UnaTheme.colors.contentPrimary,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
                    .placeholder(showPlaceholders, shape = UnaTheme.shapes.extraSmall),
            )
            Spacer(Modifier.height(UnaTheme.dimens.offset.dp8))
            // Label emits nothing for most states, and spacedBy puts its gap only between children
            // that are actually laid out, so no empty gap is left when it is absent.
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Label(
                    state = state,
                    modifier = Modifier.placeholder(showPlaceholders, shape = UnaTheme.shapes.extraSmall),
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp2),
                ) {
                    // Only CRITICAL priority adds a label here. Every other priority shows just
                    // the deadline.
                    if (priority == UiTaskPriority.CRITICAL) {
                        UnaLabelV2Heavy(
                            text = AnnotatedString(
                                stringResource(R.string.features_tasks_common__priority_critical)
                            ),
                            color = UnaTheme.colors.negative,
                            modifier = Modifier.placeholder(showPlaceholders, shape = UnaTheme.shapes.extraSmall)
                        )
                    }
                    DeadLineLabel(
                        deadline = deadline,
                        modifier = Modifier.placeholder(showPlaceholders, shape = UnaTheme.shapes.extraSmall),
                    )
                }
                UnaLabelV2Light(
                    text = AnnotatedString(departmentName),
                    color = UnaTheme.colors.contentSecondary,
                    modifier = Modifier.placeholder(showPlaceholders, shape = UnaTheme.shapes.extraSmall)
                )
            }
        }
    }
}

@Composable
fun DeadLineLabel(
    deadline: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // toDays truncates toward zero, so the date text needs at least 48 hours left. For example,
    // 47h59m gives 1, which is not above 1, so the countdown is shown; 48h gives 2, so the date is
    // shown. A past deadline gives a negative value and also takes the countdown branch. now() is
    // read again only when this composable recomposes.
    val isMoreThenDayLeft = Duration.between(LocalDateTime.now(), deadline).toDays() > 1

    if (isMoreThenDayLeft) {
        // Keyed on deadline, so formatting runs again only when the deadline value changes.
        val deadlineText = remember(deadline) {
            deadline.format(DateTimePattern.DD_MM_YY_HH_MM)
        }
        // The localized prefix, a space and the formatted date are joined into one label string.
        val deadlineText1 = stringResource(R.string.features_tasks_common__before) +
                " " +
                deadlineText
        UnaLabelV2Light(
            text = AnnotatedString(deadlineText1),
            color = UnaTheme.colors.contentSecondary,
            modifier = modifier,
        )
    } else {
        // The content lambda receives days, hours, minutes and seconds from UnaLeftTimer for this
        // target and draws the label from them.
        UnaLeftTimer(
            target = deadline,
        ) { days, hours, minutes, seconds ->
            val isOver = days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0
            // isOver is true only when all four parts are zero or negative. In that case the text
            // takes the negative colour; otherwise it uses the secondary content colour.
            val color = if (isOver) UnaTheme.colors.negative else UnaTheme.colors.contentSecondary
            UnaLabelV2Light(
                text = AnnotatedString(getTimerText(days, hours, minutes, seconds)),
                color = color,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun Label(
    state: UiTaskState,
    modifier: Modifier = Modifier
) {
    // Each handled state maps to a colour and string pair. The else branch returns from the
    // composable before anything is emitted, so states such as NEW get no badge.
    val (color, text) =
        when (state) {
            UiTaskState.PROGRESS -> Pair(
                UnaTheme.colors.attention,
                stringResource(R.string.features_tasks_common__task_state_in_progress)
            )
            UiTaskState.REOPENED -> Pair(
                UnaTheme.colors.info,
                stringResource(R.string.features_tasks_common__task_state_reopened)
            )
            else -> return
        }
    // Heavy label style marks the state badge, matching the critical-priority label.
    UnaLabelV2Heavy(
        text = AnnotatedString(text),
        color = color,
        modifier = modifier,
    )
}

/**
 * The cards sit side by side in one Row. Deadlines at tomorrow's midnight and at now are under 48
 * hours away, so they show the countdown; yesterday's midnight shows the overdue colour. The last
 * card pairs a null name with placeholders.
 */
@PreviewUiModes
@Composable
private fun TaskCardCompactPreview() {
    UnaTheme {
        Row {
            val text = "Task name \nMulti line"

            TaskCardV2Compact(
                name = text,
                departmentName = "Department name",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.NEW,
                deadline = LocalDate.now().plusDays(1).atStartOfDay(),
                onClick = {},
            )
            TaskCardV2Compact(
                name = text,
                departmentName = "Department name",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.PROGRESS,
                deadline = LocalDateTime.now(),
                onClick = {},
            )
            TaskCardV2Compact(
                name = text,
                departmentName = "Department name",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.REOPENED,
                deadline = LocalDate.now().plusDays(-1).atStartOfDay(),
                onClick = {},
            )
            TaskCardV2Compact(
                name = text,
                departmentName = "Department name",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.NEW,
                deadline = LocalDate.now().plusDays(-1).atStartOfDay(),
                onClick = {},
            )
            TaskCardV2Compact(
                name = null,
                departmentName = "Department name",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.REOPENED,
                deadline = LocalDate.now().plusDays(-1).atStartOfDay(),
                showPlaceholders = true,
                onClick = {},
            )
        }
    }
}
