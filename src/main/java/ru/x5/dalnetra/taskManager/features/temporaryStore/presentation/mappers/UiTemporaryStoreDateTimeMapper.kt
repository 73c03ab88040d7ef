/*
 * Formats ISO-8601 instant strings for the temporary-store block, either as one date-time or as a
 * validity period, converting in the given time zone. Neither overload throws: the single-value
 * one returns its input on failure, and the period one falls back to it for each end.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.mappers

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.char

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.UiTemporaryStoreState

object UiTemporaryStoreDateTimeMapper {

    private val periodDateFormat = LocalDate.Format {
        dayOfMonth()
        char(' ')
        monthName(MONTHS_GENITIVE)
    }

    private val periodDateTimeFormat = LocalDateTime.Format {
        dayOfMonth()
        char(' ')
        monthName(MONTHS_GENITIVE)
        chars(", ")
        hour()
        char(':')
        minute()
    }

    /**
     * Any parse or format failure returns the raw string, so callers get something to display.
     */
    operator fun invoke(
        value: String,
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
    ): String =
        runCatching { Instant.parse(value).toLocalDateTime(timeZone).format(LocalDateTimeFormat.dd_MMM_yyyy_hh_mm) }
            .getOrDefault(value)

    operator fun invoke(
        validFrom: String,
        validTo: String,
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
        now: Instant = Clock.System.now(),
    ): UiTemporaryStoreState.Visible.Period = runCatching {
        val from = Instant.parse(validFrom).toLocalDateTime(timeZone)
        val to = Instant.parse(validTo).toLocalDateTime(timeZone)
        // Ends on the same local calendar day share one date label with two times; otherwise each
        // end shows day, month and time.
        if (from.date == to.date) {
            // Tomorrow comes from now in the same zone, so with now at 23:30 on the 4th, a
            // same-day period on the 5th is marked tomorrow.
            val tomorrow = now.toLocalDateTime(timeZone).date.plus(DatePeriod(days = 1))
            UiTemporaryStoreState.Visible.Period.SameDay(
                date = periodDateFormat.format(from.date),
                startsAt = from.time.format(LocalDateTimeFormat.hh_mm),
                endsAt = to.time.format(LocalDateTimeFormat.hh_mm),
                isTomorrow = from.date == tomorrow,
            )
        } else {
            UiTemporaryStoreState.Visible.Period.DifferentDays(
                startsAt = from.format(periodDateTimeFormat),
                endsAt = to.format(periodDateTimeFormat),
            )
        }
    }.getOrElse {
        // Reached when either instant fails to parse; each end then goes through the single-value
        // overload.
        UiTemporaryStoreState.Visible.Period.DifferentDays(
            startsAt = invoke(validFrom, timeZone),
            endsAt = invoke(validTo, timeZone),
        )
    }
}
