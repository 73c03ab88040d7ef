/*
 * Shows a task's deadline as a clock icon with text that is recomputed while it stays on screen.
 * TaskDeadLineTimer turns the deadline into milliseconds and lets Ticker produce the signed time
 * left every 500 ms. It splits the absolute value into whole days, hours and minutes and passes
 * them to getDeadlineValueText and getDeadlineColor. Both results go in a
 * TaskLIstDeadLineTimerItem to TaskLIstDeadLineTimerView, which draws them, and a completed task
 * takes priority over the overdue state in both text and colour.
 */
package ru.x5.mrm.task.list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.utils.Ticker
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

@Composable
fun TaskDeadLineTimer(
    isCompleted: Boolean,
    deadline: LocalDateTime?,
    modifier: Modifier = Modifier
) {
    // Float, so the divisions below give fractional results that floor then rounds down.
    val dayInMillis = TimeUnit.DAYS.toMillis(1).toFloat()
    val hourInMillis = TimeUnit.HOURS.toMillis(1).toFloat()
    val minuteInMillis = TimeUnit.MINUTES.toMillis(1).toFloat()

    // A null deadline renders nothing. Ticker keeps its first onTick, so key restarts it for a new
    // deadline.
    deadline?.let { key(it) {
        // Converted once per deadline and kept across recompositions.
        val deadlineEpochMilli = remember(deadline) {
            deadline.currentMillis()
        }

        // Re-evaluates the time left until the deadline every 500 ms
        Ticker(
            initialValue = deadlineEpochMilli - System.currentTimeMillis(),
            intervalMillis = 500,
            onTick = remember(deadlineEpochMilli) {
                { _: Long ->
                    deadlineEpochMilli - System.currentTimeMillis()
                }
            }
        ) { tick ->
            val isOverdue = tick < 0
            // Overdue and remaining time share one breakdown, and only the sign kept in isOverdue
            // tells them apart.
            val leftTime = abs(tick)

            // Takes whole days, then whole hours, then whole minutes from the remainder, and drops
            // seconds. For tick = -7,530,000 (2 h 5 min 30 s overdue), days are 0 with 7,530,000
            // left, hours are 2 with 330,000 left, and minutes are 5.
            val leftDays = floor(leftTime / dayInMillis).toLong()
            val leftWithoutDays = leftTime - TimeUnit.DAYS.toMillis(leftDays)
            val leftHours = floor(leftWithoutDays / hourInMillis).toLong()
            val leftWithoutHours = leftWithoutDays - TimeUnit.HOURS.toMillis(leftHours)
            val leftMinutes = floor(leftWithoutHours / minuteInMillis).toLong()

            TaskLIstDeadLineTimerView(
                TaskLIstDeadLineTimerItem(
                    text = getDeadlineValueText(
                        isCompleted = isCompleted,
                        isOverdue = isOverdue,
                        leftDays = leftDays.toInt(),
                        leftHours = leftHours.toInt(),
                        leftMinutes = leftMinutes.toInt(),
                        deadline = deadline
                    ),
                    color = getDeadlineColor(isCompleted, isOverdue)
                ),
                modifier = modifier
            )
        }
    } }
}

@Composable
fun getDeadlineColor(isCompleted: Boolean, isOverdue: Boolean) = when {
    // Completed is checked first, so a completed task never takes the negative colour, even after
    // its deadline.
    isCompleted -> AppTheme.colors.textSecondary
    isOverdue -> AppTheme.colors.negative
    else -> AppTheme.colors.textSecondary
}

@Composable
fun getDeadlineValueText(
    isCompleted: Boolean,
    isOverdue: Boolean,
    leftDays: Int,
    leftHours: Int,
    leftMinutes: Int,
    deadline: LocalDateTime
) = when {
    // Completed tasks show the deadline's date and time instead of the time left.
    isCompleted -> "${stringResource(R.string.completed_state)} ${deadline.format(DateTimePattern.DD_MM_YY_HH_MM)}"
    isOverdue -> when {
        // When overdue by a day or more, only the day count is shown, without hours or minutes.
        leftDays != 0 -> "${stringResource(R.string.overdue_more)} $leftDays ${stringResource(R.string.day_short)}"
        // Hours and minutes appear once a full hour has passed. Before that only minutes appear,
        // and they read 0 during the first minute.
        leftHours != 0 -> "${stringResource(R.string.overdue_state)} $leftHours ${stringResource(R.string.hour_short)} $leftMinutes ${stringResource(R.string.minute_short_m)}"
        else -> "${stringResource(R.string.overdue_state)} $leftMinutes ${stringResource(R.string.minute_short_m)}"
    }
    else -> when {
        // With a day or more left, the deadline's date is shown instead of a countdown, and the
        // label's first character is upper-cased with Locale.ROOT.
        leftDays != 0 -> {
            val before = stringResource(R.string.before)
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
            "$before ${deadline.format(DateTimePattern.DD_MM_YY_HH_MM)}"
        }
        // Counts down when under a day is left. Under an hour only minutes appear, and they read 0
        // in the last minute.
        leftHours != 0 -> "${stringResource(R.string.left)} $leftHours ${stringResource(R.string.hour_short)} $leftMinutes ${stringResource(R.string.minute_short_m)}"
        else -> "${stringResource(R.string.left)} $leftMinutes ${stringResource(R.string.minute_short_m)}"
    }
}

@Composable
fun TaskLIstDeadLineTimerView(
    item: TaskLIstDeadLineTimerItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon and the text share item.color, so both change colour together when overdue.
        Icon(
            icon = AppTheme.icons.x16.clock,
            tint = item.color
        )

        Text(
            modifier = Modifier.padding(start = AppTheme.dimens.offset.dp6),
            text = item.text,
            color = item.color,
            style = AppTheme.typography.body2
        )
    }
}

@Preview
@Composable
private fun TaskLIstDeadLineTimerViewPreview() {
    AppTheme {
        Column {
            // Covers the three main branches: completed, overdue by 2 hours (hours and minutes),
            // and 3 days ahead (date shown).
            TaskDeadLineTimer(isCompleted = true, deadline = LocalDateTime.now())
            TaskDeadLineTimer(isCompleted = false, deadline = LocalDateTime.now().minusHours(2))
            TaskDeadLineTimer(isCompleted = false, deadline = LocalDateTime.now().plusDays(3))
        }
    }
}
