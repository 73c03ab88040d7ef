/*
 * Classifies a local receipt time against now into one received-time UI case. The time becomes an
 * instant in the given zone, and the elapsed duration is tested against minute, hour, then
 * calendar-year thresholds.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.mapper

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.yearsUntil
import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotificationReceivedTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

object UiNotificationReceivedTimeMapper {

    /**
     * The defaults read the system clock and zone; passing fixed values makes the result
     * repeatable.
     */
    operator fun invoke(
        dateTime: LocalDateTime,
        now: Instant = Clock.System.now(),
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
    ): UiNotificationReceivedTime {
        val instant = dateTime.toInstant(timeZone)
        val diff = now - instant

        // A receipt time later than now gets the full date and time instead of a relative label.
        if (diff.isNegative()) {
            return UiNotificationReceivedTime.Future(
                formattedString = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(dateTime),
            )
        }

        val minutes = diff.inWholeMinutes
        val hours = diff.inWholeHours

        val currentDateTime = now.toLocalDateTime(timeZone)
        val yearsDiff = dateTime.date.yearsUntil(currentDateTime.date)

        return when {
            // Under a minute, for example 30 seconds, rounds down to 0 and is raised to 1.
            minutes < 60 -> UiNotificationReceivedTime.MinutesAgo(
                minutes = minutes.coerceAtLeast(1),
            )

            hours < 24 -> UiNotificationReceivedTime.TodayTime(
                formattedString = LocalDateTimeFormat.hh_mm.format(dateTime.time),
            )

            // This counts elapsed hours, not calendar days, so 47 hours back is Yesterday even
            // across two date changes.
            hours < 48 -> UiNotificationReceivedTime.Yesterday(
                formattedString = LocalDateTimeFormat.hh_mm.format(dateTime.time),
            )

            // yearsUntil counts whole calendar years between the dates, so 11 months back gives 0
            // and shows only the date.
            yearsDiff < 1 -> UiNotificationReceivedTime.DateOnly(
                formattedString = LocalDateTimeFormat.dd_MM_yyyy.format(
                    dateTime.date,
                ),
            )

            yearsDiff < 2 -> UiNotificationReceivedTime.OneYearAgo

            else -> UiNotificationReceivedTime.OverTwoYearsAgo
        }
    }
}
