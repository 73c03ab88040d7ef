/*
 * Renders a small label describing a task deadline, read as a UTC time, and picks one of three
 * forms from the time left. At two or more whole days away it shows the date and time. Within the
 * last six minutes before the deadline it shows a live countdown label. Otherwise it shows a
 * static label that reads as overdue or gives the deadline time. getTimerText builds the text for
 * the latter two forms, and most checks are remembered per deadline, so they stay fixed until the
 * deadline value changes.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__before
import ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources.features_tasks_common__task_state_overdue
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.ticks.LegacyLeftTimer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
@Composable
public fun TaskDeadlineLabel(
    deadline: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // Not remembered, so it is recomputed on each recomposition. inWholeDays truncates, so 1 day
    // 23 hours left gives 1 and fails this check; only two or more whole days pass.
    val isMoreThenDayLeft = (deadline.toInstant(TimeZone.UTC) - Clock.System.now()).inWholeDays > 1

    if (isMoreThenDayLeft) {
        val formattedDateTime = remember(deadline) {
            LocalDateTimeFormat.dd_MM_yy_hh_mm.format(deadline)
        }
        // The resource text is lowercased and then joined with the formatted date by a single
        // space.
        val deadlineText = stringResource(Res.string.features_tasks_common__before)
            .lowercase() + " $formattedDateTime"

        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.surfaceContainerLow,
            contentColor = HaloTheme.colors.onSurfaceVariant,
            modifier = modifier,
        ) {
            Text(text = deadlineText)
        }
    } else {
        // Remembered per deadline, so this flag does not flip when the deadline passes unless the
        // deadline value itself changes.
        val isOverdue = remember(deadline) {
            deadline.toInstant(TimeZone.UTC) < Clock.System.now()
        }

        /**
         * True if less than 6 whole minutes are left before the deadline
         */
        val shouldStartTimer = remember(deadline) {
            val minutesLeft = (deadline.toInstant(TimeZone.UTC) - Clock.System.now())
                .inWholeMinutes

            // Whole minutes truncate, so 5 min 59 s gives 5 (timer) and 6 min gives 6 (no timer).
            // Thirty seconds past gives 0, but isOverdue then keeps the timer off.
            minutesLeft in 0..5
        }

        // The timer is used only while the deadline is still ahead and within that window. Its
        // callback then decides overdue state on its own.
        if (shouldStartTimer && !isOverdue) {
            // If deadline is almost reached, starting timer
            LegacyLeftTimer(target = deadline) { d, h, m, s ->
                // Recomputed on every tick from the timer's values, unlike isOverdue, which
                // stays fixed for this deadline. LegacyLeftTimer passes now minus the deadline, so
                // some part is negative before it; overdue once no part is negative.
                val finalIsOverdue = d >= 0 && h >= 0 && m >= 0 && s >= 0

                // Both colors are assigned exactly once by whichever branch of the when below
                // runs.
                val textColor: Color
                val backgroundColor: Color

                // Depending on whether the task is overdue,
                // returning different colors
                when {
                    finalIsOverdue -> {
                        textColor = HaloTheme.colors.ext.color3Highest
                        backgroundColor = HaloTheme.colors.ext.color3Lowest
                    }

                    else -> {
                        textColor = HaloTheme.colors.onSurfaceVariant
                        backgroundColor = HaloTheme.colors.surfaceContainerLow
                    }
                }

                HaloSmallLabel(
                    backgroundColor = backgroundColor,
                    contentColor = textColor,
                    modifier = modifier,
                ) {
                    // Before the deadline this yields the "before" text with time only, since
                    // under a day is left. Once every timer part is non-negative it yields the
                    // overdue text.
                    val timerText = getTimerText(deadline, finalIsOverdue)
                    Text(timerText)
                }
            }
        } else {
            val textColor: Color
            val backgroundColor: Color

            // Depending on whether the task is overdue,
            // returning different colors
            when {
                isOverdue -> {
                    textColor = HaloTheme.colors.ext.color3Highest
                    backgroundColor = HaloTheme.colors.ext.color3Lowest
                }

                else -> {
                    textColor = HaloTheme.colors.onSurfaceVariant
                    backgroundColor = HaloTheme.colors.surfaceContainerLow
                }
            }

            // Reached when the task is overdue, or when between six minutes and two whole days
            // remain.
            HaloSmallLabel(
                backgroundColor = backgroundColor,
                contentColor = textColor,
                modifier = modifier,
            ) {
                Text(text = getTimerText(deadline, isOverdue))
            }
        }
    }
}

/**
 * Composable because it reads string resources and remembers values. An overdue flag returns the
 * overdue text before any date work is done.
 */
@Deprecated("")
@Composable
public fun getTimerText(
    deadline: LocalDateTime,
    isOverdue: Boolean,
): String {
    if (isOverdue) {
        // If task is overdue, returning the overdue state text
        return stringResource(Res.string.features_tasks_common__task_state_overdue)
    }

    // True for anything under 24 hours ahead. For example, 1 day 3 hours gives 1 and falls through
    // to the date-and-time form.
    val isLessThenDayLeft = remember(deadline) {
        (deadline.toInstant(TimeZone.UTC) - Clock.System.now())
            .inWholeDays == 0L
    }

    val deadlineText = if (isLessThenDayLeft) {
        val formattedTime = remember(deadline) {
            // Only the time-of-day part of the deadline is formatted here, since the date is
            // implied.
            LocalDateTimeFormat.hh_mm.format(deadline.time)
        }

        stringResource(Res.string.features_tasks_common__before)
            .lowercase() + " $formattedTime"
    } else {
        // Otherwise displaying both date and time
        val formattedDateTime = remember(deadline) {
            LocalDateTimeFormat.dd_MM_yy_hh_mm.format(deadline)
        }

        stringResource(Res.string.features_tasks_common__before)
            .lowercase() + " $formattedDateTime"
    }

    // Both branches end in the same lowercased "before" prefix and differ only in the formatted
    // suffix.
    return deadlineText
}
