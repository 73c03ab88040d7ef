/*
 * Shows a task's deadline as a clock icon with text that refreshes every half second. On each tick
 * the time left, or the time overdue, is recomputed from the system clock, split into whole days,
 * hours and minutes, and turned into a label and a tint. Completed tasks show the deadline date
 * instead of a countdown, and a null deadline draws nothing. UnaTicker drives the updates, while
 * the private helpers only choose the text and colour and draw them.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import ru.x5.una.ui.components.timer.UnaTicker
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format

@Composable
fun TaskDeadLineTimer(
    isCompleted: Boolean,
    deadline: LocalDateTime?,
    modifier: Modifier = Modifier,
) {
    // The unit sizes are floats so the divisions below are floating point and floor yields whole
    // units; remember keeps them across recompositions.
    val dayInMillis = remember { TimeUnit.DAYS.toMillis(1).toFloat() }
    val hourInMillis = remember { TimeUnit.HOURS.toMillis(1).toFloat() }
    val minuteInMillis = remember { TimeUnit.MINUTES.toMillis(1).toFloat() }

    // Without a deadline nothing is drawn, not even the icon.
    if (deadline == null) return

    // Converts the local deadline to epoch millis in the device's current time zone, recomputed
    // only when the deadline changes.
    val deadlineTimeInMillis = remember(deadline) {
        deadline.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    // Each tick yields the milliseconds left, which go negative once the deadline has passed;
    // onTick is keyed on the deadline so a new deadline gives a new lambda.
    UnaTicker(
        initialValue = deadlineTimeInMillis - System.currentTimeMillis(),
        intervalMillis = 500L,
        onTick = remember(deadlineTimeInMillis) {
            { deadlineTimeInMillis - System.currentTimeMillis() }
        }
    ) { value ->
        val isOverdue = value < 0
        // Example: overdue by 1 day 2 h 30 min 10 s gives time 95410000, so leftDays 1, leftHours
        // 2, leftMinutes 30, and the seconds are dropped.
        val time = abs(value)
        // Split the remaining (or overdue) time into whole days, hours and minutes
        val leftDays = floor(time.div(dayInMillis)).toLong()
        // Each unit is taken from what remains after the larger units already counted.
        val leftHours = floor((time - TimeUnit.DAYS.toMillis(leftDays)).div(hourInMillis)).toLong()
        val leftMinutes = floor((time - TimeUnit.DAYS.toMillis(leftDays) - TimeUnit.HOURS.toMillis(leftHours)).div(minuteInMillis)).toLong()

        val valueText = getDeadlineValueText(
            isCompleted = isCompleted,
            isOverdue = isOverdue,
            leftDays = leftDays.toInt(),
            leftHours = leftHours.toInt(),
            leftMinutes = leftMinutes.toInt(),
            deadline = deadline
        )

        TaskListDeadLineTimerView(
            text = valueText,
            color = getDeadlineColor(isCompleted, isOverdue),
            modifier = modifier
        )
    }
}

@Composable
private fun TaskListDeadLineTimerView(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
    ) {
        UnaTheme.icons.x16.clock.Icon(
            contentDescription = null,
            tint = color
        )
        Text(
            modifier = Modifier.padding(start = UnaTheme.dimens.offset.dp6),
            text = text,
            color = color,
            style = UnaTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun getDeadlineColor(isCompleted: Boolean, isOverdue: Boolean): Color = when {
    // Completion takes precedence, so a finished task past its deadline keeps the secondary colour
    // rather than the negative one.
    isCompleted -> UnaTheme.colors.contentSecondary
    isOverdue -> UnaTheme.colors.negative
    else -> UnaTheme.colors.contentSecondary
}

@Composable
private fun getDeadlineValueText(
    isCompleted: Boolean,
    isOverdue: Boolean,
    leftDays: Int,
    leftHours: Int,
    leftMinutes: Int,
    deadline: LocalDateTime
): String = when {
    // A completed task shows its deadline date and time whatever the remaining time is.
    isCompleted -> "${stringResource(R.string.features_tasks_common__task_state_completed)} ${deadline.format(DateTimePattern.DD_MM_YY_HH_MM)}"
    isOverdue -> when {
        // Overdue by a day or more shows only the day count; under a day it shows hours and
        // minutes, or only minutes when the hours are zero.
        leftDays != 0 -> "${stringResource(R.string.features_tasks_common__overdue_more)} $leftDays ${stringResource(R.string.features_tasks_common__day_short)}"
        leftHours != 0 -> "${stringResource(R.string.features_tasks_common__overdue_state)} $leftHours ${stringResource(R.string.features_tasks_common__hour_short)} $leftMinutes ${stringResource(R.string.features_tasks_common__minute_short_m)}"
        else -> "${stringResource(R.string.features_tasks_common__overdue_state)} $leftMinutes ${stringResource(R.string.features_tasks_common__minute_short_m)}"
    }
    else -> when {
        // With a day or more left, the label shows the deadline date, with the first letter of the
        // "before" string capitalised, instead of a countdown.
        leftDays != 0 -> stringResource(R.string.features_tasks_common__before).replaceFirstChar { it.uppercase() } + " ${
            deadline.format(DateTimePattern.DD_MM_YY_HH_MM)
        }"
        leftHours != 0 -> "${stringResource(R.string.features_tasks_common__left)} $leftHours ${stringResource(R.string.features_tasks_common__hour_short)} $leftMinutes ${stringResource(R.string.features_tasks_common__minute_short_m)}"
        else -> "${stringResource(R.string.features_tasks_common__left)} $leftMinutes ${stringResource(R.string.features_tasks_common__minute_short_m)}"
    }
}
