/*
 * Builds the short styled deadline label for a task as a Compose AnnotatedString from the deadline
 * and the signed time left. formatDeadline picks a path by whether a StartSla is given, and both
 * paths end in formatInternal. Archived tasks get the plain deadline date. Other tasks have the
 * remaining milliseconds split into days, hours and minutes, and generateString picks one of five
 * label shapes from those. On the StartSla path, the fire mark that generateString would add is
 * turned off, and shouldShowFire decides whether a fire prefix goes in front of the finished
 * label. The nested DateFormatter supplies day, month and clock strings, and the two constructor
 * colours style those spans.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.formatter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import evmebex.features.tasks.common.presentation.generated.resources.Res
import evmebex.features.tasks.common.presentation.generated.resources.days_units
import evmebex.features.tasks.common.presentation.generated.resources.overdue_day_more
import evmebex.features.tasks.common.presentation.generated.resources.tasks_left
import evmebex.features.tasks.common.presentation.generated.resources.tasks_overdue

import kotlin.math.abs
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_ABBREVIATED
import ru.x5.dalnetra.platform.core.formatting.time.isToday
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.SlaStatus
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla

data class TaskDeadlineFormatter(
    private val dateColor: Color,
    private val timeColor: Color,
    private val dateFormatter: DateFormatter = DateFormatter(),
) {
    /**
     * remaining is in milliseconds, and a negative value means the deadline has passed. isCritical
     * only changes the label when less than an hour is left. isCompletedOnTime is only read for
     * archived tasks.
     */
    @Composable
    fun formatDeadline(
        isArchived: Boolean,
        isCompletedOnTime: Boolean?,
        isCritical: Boolean,
        remaining: Long,
        deadline: LocalDateTime,
        startSla: StartSla?,
    ): AnnotatedString {
        return if (startSla != null) {
            formatBakery(
                isArchived = isArchived,
                isCritical = isCritical,
                isCompletedOnTime = isCompletedOnTime,
                remaining = remaining,
                deadline = deadline,
                startSla = startSla,
            )
        } else {
            format(
                isArchived = isArchived,
                isCritical = isCritical,
                isCompletedOnTime = isCompletedOnTime,
                remaining = remaining,
                deadline = deadline,
            )
        }
    }

    @Composable
    private fun format(
        isArchived: Boolean,
        isCritical: Boolean = false,
        isCompletedOnTime: Boolean?,
        remaining: Long,
        deadline: LocalDateTime
    ): AnnotatedString {
        return formatInternal(
            isArchived = isArchived,
            isCritical = isCritical,
            isCompletedOnTime = isCompletedOnTime,
            remaining = remaining,
            deadline = deadline,
            fireVisibleOverride = null
        )
    }

    @Composable
    private fun formatBakery(
        isArchived: Boolean,
        isCritical: Boolean = false,
        isCompletedOnTime: Boolean?,
        remaining: Long,
        deadline: LocalDateTime,
        startSla: StartSla,
    ): AnnotatedString {
        // The fire decision is made here, from the SLA status, before any text is built, so it
        // also applies to archived labels.
        val fireVisible = shouldShowFire(startSla)
        return formatInternal(
            isArchived = isArchived,
            isCritical = isCritical,
            isCompletedOnTime = isCompletedOnTime,
            remaining = remaining,
            deadline = deadline,
            fireVisibleOverride = fireVisible
        )
    }

    @Composable
    private fun formatInternal(
        isArchived: Boolean,
        isCritical: Boolean,
        isCompletedOnTime: Boolean?,
        remaining: Long,
        deadline: LocalDateTime,
        fireVisibleOverride: Boolean?,
    ): AnnotatedString {
        // Archived labels ignore remaining and isCritical entirely and show the deadline itself,
        // with an alarm mark only when the task was completed late.
        val rawResult = if (isArchived) {
            createGoodDeadlineStr(deadline, isCompletedOnTime)
        } else {
            val isOverdue = remaining < 0
            // Example: remaining = -90_061_000 ms is 25 h 1 min 1 s overdue, giving rDays 1,
            // rHours 25 % 24 = 1 and rMinutes 1501 % 60 = 1. Seconds are dropped.
            val duration = abs(remaining).toDuration(DurationUnit.MILLISECONDS)
            val rDays = duration.inWholeDays
            val rHours = (duration.inWholeHours % 24)
            val rMinutes = (duration.inWholeMinutes % 60)
            generateString(
                isCritical = isCritical,
                rDays = rDays,
                rHours = rHours,
                rMinutes = rMinutes,
                isOverdue = isOverdue,
                deadline = deadline,
                showDefaultFire = fireVisibleOverride == null,
            )
        }
        // A false override leaves the text as generated, which on the StartSla path means no fire
        // at all.
        return if (fireVisibleOverride == true) withFirePrefix(rawResult) else rawResult
    }

    @Composable
    private fun generateString(
        isCritical: Boolean,
        rDays: Long,
        rHours: Long,
        rMinutes: Long,
        isOverdue: Boolean,
        deadline: LocalDateTime,
        showDefaultFire: Boolean,
    ): AnnotatedString {
        // Branches are tried in order. For example, 45 min left gives the short label, 3 h left
        // gives the today label, 2 days left gives the full date, 26 h overdue gives the day
        // count, and 50 min overdue gives "0:50". The empty else result is left unchanged by
        // withFirePrefix.
        return when {
            !isOverdue && rDays == 0L && rHours == 0L -> createFairDeadlineStr(
                minutes = rMinutes,
                isCritical = isCritical,
                deadline = deadline,
                showFire = showDefaultFire,
            )

            !isOverdue && rDays == 0L && rHours > 0L -> createGoodDeadlineForTodayStr(deadline)
            !isOverdue && rDays > 0L -> createGoodDeadlineStr(deadline)
            isOverdue && rDays > 0L -> createOverdueDayMoreDeadlineStr(rDays)
            // Hours are not zero-padded here, so 1 h 5 min overdue reads "1:05".
            isOverdue && rDays < 1L -> createOverdueDeadlineStr(rHours, rMinutes)
            else -> {
                AnnotatedString("")
            }
        }
    }

    @Composable
    private fun createOverdueDeadlineStr(hours: Long, minutes: Long): AnnotatedString {
        val overduePrefix = stringResource(Res.string.tasks_overdue)
        return buildAnnotatedString {
            append("⏰\u00A0$overduePrefix\u00A0")
            append("${formatTime(hours, minutes)}")
        }
    }

    @Composable
    private fun createOverdueDayMoreDeadlineStr(days: Long): AnnotatedString {
        // Exactly one overdue day uses the plain overdue text, while two or more use
        // overdue_day_more. The plural form of the unit is chosen from days converted to Int.
        val overduePrefix = stringResource(
            resource = if (days > 1) Res.string.overdue_day_more else Res.string.tasks_overdue,
        )
        val preparedDays = pluralStringResource(Res.plurals.days_units, days.toInt())
        return buildAnnotatedString {
            append("⏰\u00A0")
            append(overduePrefix)
            append("\u00A0$days\u00A0$preparedDays")
        }
    }

    @Composable
    private fun createFairDeadlineStr(
        minutes: Long,
        isCritical: Boolean,
        deadline: LocalDateTime,
        showFire: Boolean,
    ): AnnotatedString {
        // A critical task shows a countdown such as "0:07" for 7 minutes, behind the tasks_left
        // text. A non-critical task shows the clock time of the deadline instead.
        val leftPrefix = if (isCritical) {
            stringResource(Res.string.tasks_left)
        } else {
            ""
        }
        return buildAnnotatedString {
            // showFire is false on the StartSla path, where the fire is added afterwards by
            // withFirePrefix.
            if (showFire) append("🔥\u00A0")
            if (isCritical) {
                append("$leftPrefix\u00A0")
                append("0:${formateMinutes(minutes)}")
            } else {
                append(dateFormatter.formatTime(deadline))
            }
        }
    }

    /**
     * Used when less than a day but at least an hour is left. The day and month are appended in
     * dateColor only when the deadline falls on another day, for example 5 h left at 22:00 lands
     * after midnight.
     */
    private fun createGoodDeadlineForTodayStr(deadline: LocalDateTime): AnnotatedString {
        val time = dateFormatter.formatTime(deadline)
        return buildAnnotatedString {
            append("\u00A0$time")

            if (!deadline.isToday()) {
                append("\u00A0")
                pushStyle(SpanStyle(color = dateColor))
                append(dateFormatter.formatDay(deadline))
                append("\u00A0")
                append(dateFormatter.formatMonth(deadline))
            }
        }
    }

    private fun shouldShowFire(startSla: StartSla?): Boolean {
        if (startSla == null) return false

        // SLA_VIOLATED always shows the fire. PENDING shows it only once the current instant
        // reaches dueAt, which is parsed as an ISO instant string. Every other status shows none.
        return when (startSla.status) {
            SlaStatus.SLA_VIOLATED -> true
            SlaStatus.PENDING -> {
                // Fire once the due moment has been reached; unparsable dates show no fire
                runCatching {
                    val now = Clock.System.now()
                    val dueAt = Instant.parse(startSla.dueAt)
                    now >= dueAt
                }.getOrDefault(false)
            }
            else -> false
        }
    }

    private fun formatTime(hours: Long, minutes: Long): String {
        val minutes = formateMinutes(minutes)
        return "$hours:$minutes"
    }

    private fun formateMinutes(minutes: Long): String {
        // Pads minutes to two digits, so 0 gives "00", 5 gives "05" and 42 gives "42".
        return when {
            minutes >= 10 -> minutes.toString()
            minutes == 0L -> "00"
            else -> "0$minutes"
        }
    }

    /**
     * isCompletedOnTime of null or true adds nothing, and only false adds the alarm. The time uses
     * timeColor, and the date style pushed after it gives the day and month dateColor.
     */
    private fun createGoodDeadlineStr(
        deadline: LocalDateTime,
        isCompletedOnTime: Boolean? = null
    ): AnnotatedString {
        val time = dateFormatter.formatTime(deadline)
        val day = dateFormatter.formatDay(deadline)
        val month = dateFormatter.formatMonth(deadline)
        return buildAnnotatedString {

            if (isCompletedOnTime == false) {
                append("⏰\u00A0")
            }

            pushStyle(SpanStyle(color = timeColor))
            append("\u00A0$time\u00A0")
            pushStyle(SpanStyle(color = dateColor))
            append("$day\u00A0$month")
        }
    }

    private fun withFirePrefix(deadlineText: AnnotatedString): AnnotatedString {
        // An empty label stays empty, so a fire mark never appears alone.
        if (deadlineText.text.isEmpty()) return deadlineText
        return buildAnnotatedString {
            append("🔥\u00A0")
            append(deadlineText)
        }
    }

    /**
     * Each call builds a fresh kotlinx.datetime format. The day is zero-padded, the month is a
     * localized abbreviated name, and the time is hour:minute with the library's default zero
     * padding, so 9:05 prints as "09:05", unlike the unpadded countdown text.
     */
    class DateFormatter {
        fun formatDay(deadline: LocalDateTime): String {
            val dayFormat = LocalDateTime.Format {
                day(padding = Padding.ZERO)
            }
            return dayFormat.format(deadline)
        }

        fun formatMonth(deadline: LocalDateTime): String {
            val monthFormat = LocalDateTime.Format {
                monthName(MonthNames.LOCALIZED_ABBREVIATED)
            }
            return monthFormat.format(deadline)
        }

        fun formatTime(deadline: LocalDateTime): String {
            val timeFormat = LocalDateTime.Format {
                hour()
                chars(":")
                minute()
            }
            return timeFormat.format(deadline)
        }
    }

    companion object {
        /**
         * Returns an empty string unless the task was completed late, in which case it holds only
         * the alarm mark, without the spacing used in the full labels.
         */
        fun archivedCompletionMark(isCompletedOnTime: Boolean?): AnnotatedString {
            return buildAnnotatedString {
                if (isCompletedOnTime == false) {
                    append("⏰")
                }
            }
        }
    }
}

private const val MINUTES_IN_HOUR = 60

private const val HOURS_IN_DAY = 24

private const val COLON = ":"

private const val ZERO = "0"

private const val SPACE = "\u00a0"

private const val ALARM_EMOJI = "⏰"

private const val FIRE_EMOJI = "🔥"
