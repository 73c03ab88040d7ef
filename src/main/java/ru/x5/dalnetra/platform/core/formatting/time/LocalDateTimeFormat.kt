/*
 * Defines a shared set of kotlinx-datetime formats for dates, times and date-times, each usable
 * both to print and to parse its type. Most of the formats are built lazily: the helper functions
 * at the end wrap a builder lambda in `lazy`, so each pattern is built on first access and then
 * reused. The combined date-time formats insert the smaller date and time formats into their own
 * builders, so reading one of them also builds the parts it refers to. The last three properties
 * expose the ISO formats under a second set of names.
 */
package ru.x5.dalnetra.platform.core.formatting.time

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char

private const val DATE_SEPARATOR = '.'

private const val DATE_SEPARATOR_DASH = '-'

private const val TIME_SEPARATOR = ':'

private const val SPACE = ' '

private const val UNTIL_PREFIX = ", до "

@Suppress("unused")
object LocalDateTimeFormat {

    /**
     * These three are assigned directly rather than lazily, so the library's ISO formats are ready
     * as soon as the object is initialised.
     */
    val TimeISO: DateTimeFormat<LocalTime> = LocalTime.Formats.ISO
    val DateISO: DateTimeFormat<LocalDate> = LocalDate.Formats.ISO
    val DateTimeISO: DateTimeFormat<LocalDateTime> = LocalDateTime.Formats.ISO

    /**
     * The 'Z' is written as plain text, because LocalDateTime has no offset: 14:07:09 on a given
     * day prints as the ISO text followed by "Z". Parsing succeeds only if the input ends with
     * that letter.
     */
    val DateTimeIsoWithTimezone: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        dateTime(LocalDateTime.Formats.ISO)
        char('Z')
    }

    /**
     * dayOfMonth and monthNumber pad with zeros by default, so day 5 of month 3 prints as "05.03".
     */
    val dd_MM: DateTimeFormat<LocalDate> by dateFormatter {
        dayOfMonth()
        char('.')
        monthNumber()
    }

    val yyyy_MM_dd: DateTimeFormat<LocalDate> by dateFormatter {
        year()
        char('.')
        monthNumber()
        char('.')
        dayOfMonth()
    }

    val yyyy_MM_dd_dash: DateTimeFormat<LocalDate> by dateFormatter {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
    }

    val dd_MM_yyyy: DateTimeFormat<LocalDate> by dateFormatter {
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        year()
    }

    /**
     * Years 2000 to 2099 print as their last two digits, so 2024 prints as "24". Two digits parse
     * back into that range, so "99" becomes 2099 and not 1999.
     */
    val dd_MM_yy: DateTimeFormat<LocalDate> by dateFormatter {
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        yearTwoDigits(2000)
    }

    val MMMM: DateTimeFormat<LocalDate> by dateFormatter {
        monthName(MonthNames.LOCALIZED_FULL)
    }

    val MMMM_yyyy: DateTimeFormat<LocalDate> by dateFormatter {
        monthName(MonthNames.LOCALIZED_FULL)
        char(' ')
        year()
    }

    val yy: DateTimeFormat<LocalDate> by dateFormatter {
        yearTwoDigits(2000)
    }

    val hh_mm: DateTimeFormat<LocalTime> by timeFormatter {
        hour()
        char(':')
        minute()
    }

    val hh_mm_ss: DateTimeFormat<LocalTime> by timeFormatter {
        hour()
        char(':')
        minute()
        char(':')
        second()
    }

    val hh_mm_ss_sss: DateTimeFormat<LocalTime> by timeFormatter {
        hour()
        char(':')
        minute()
        char(':')
        second()
        char('.')
        // Exactly three fraction digits are printed, so 123456789 nanoseconds prints as ".123".
        // Parsing also requires exactly three digits.
        secondFraction(fixedLength = 3)
    }

    val dd_MM_hh_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        // Reading dd_MM and hh_mm inside this lambda builds those formats first, since this lambda
        // runs only when this property is first read.
        date(dd_MM)
        char(' ')
        time(hh_mm)
    }

    val dd_MM_yy_hh_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(dd_MM_yy)
        char(' ')
        time(hh_mm)
    }

    val dd_MMMM: DateTimeFormat<LocalDate> by dateFormatter {
        dayOfMonth()
        char(' ')
        monthName(MonthNames.LOCALIZED_FULL)
    }

    /**
     * Uses the abbreviated month names, while dd_MMMM uses the full ones.
     */
    val dd_MMM_hh_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        dayOfMonth()
        char(' ')
        monthName(MonthNames.LOCALIZED_ABBREVIATED)
        char(' ')
        time(hh_mm)
    }

    val dd_MM_yyyy_hh_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(dd_MM_yyyy)
        char(' ')
        time(hh_mm)
    }

    val dd_MM_yyyy_hh_mm_ss: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(dd_MM_yyyy)
        char(' ')
        time(hh_mm_ss)
    }

    val dd_MMM_yyyy_hh_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        dayOfMonth()
        char(' ')
        monthName(MonthNames.LOCALIZED_ABBREVIATED)
        char(' ')
        year()
        char(' ')
        time(hh_mm)
    }

    val yyyy_MM_dd_hh_mm_ss: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(yyyy_MM_dd)
        char(' ')
        time(hh_mm_ss)
    }

    val yyyy_MM_dd_hh_mm_ss_sss: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(yyyy_MM_dd)
        char(' ')
        time(hh_mm_ss_sss)
    }

    val yyyy_MM_dd_hh_dash_mm_ss_sss: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(yyyy_MM_dd_dash)
        char(' ')
        time(hh_mm_ss_sss)
    }

    val yyyy_MM_dd_hh_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        date(yyyy_MM_dd)
        char(' ')
        time(hh_mm)
    }

    /**
     * Day 5 at 09:30 prints as "05", a space, the month word from MONTHS_GENITIVE, then ", до
     * 09:30".
     */
    val dd_MMMM_genitive_to_HH_mm: DateTimeFormat<LocalDateTime> by dateTimeFormatter {
        dayOfMonth()
        char(' ')
        monthName(MONTHS_GENITIVE)
        chars(", до ")
        hour()
        char(':')
        minute()
    }

    /**
     * Returns a Lazy so that the properties can delegate to it with `by`. The default `lazy` mode
     * is synchronized, so concurrent first reads build the format only once.
     */
    private fun timeFormatter(builder: DateTimeFormatBuilder.WithTime.() -> Unit): Lazy<DateTimeFormat<LocalTime>> {
        return lazy { LocalTime.Companion.Format(builder) }
    }

    private fun dateFormatter(builder: DateTimeFormatBuilder.WithDate.() -> Unit): Lazy<DateTimeFormat<LocalDate>> {
        return lazy { LocalDate.Companion.Format(builder) }
    }

    /**
     * Its builder accepts both date and time directives, and can also insert whole date and time
     * formats with date() and time().
     */
    private fun dateTimeFormatter(builder: DateTimeFormatBuilder.WithDateTime.() -> Unit): Lazy<DateTimeFormat<LocalDateTime>> {
        return lazy { LocalDateTime.Companion.Format(builder) }
    }

    // The ISO formats under the names most callers use.
    // (own JVM names: the getters would clash with those of the capitalised properties)
    @get:JvmName("getDateIsoFormat")
    val dateISO: DateTimeFormat<LocalDate> get() = DateISO
    @get:JvmName("getDateTimeIsoFormat")
    val dateTimeISO: DateTimeFormat<LocalDateTime> get() = DateTimeISO
    @get:JvmName("getDateTimeIsoWithTimezoneFormat")
    val dateTimeIsoWithTimezone: DateTimeFormat<LocalDateTime> get() = DateTimeIsoWithTimezone
}
