/*
 * Week arithmetic on kotlinx-datetime LocalDate for the local inventory schedule: ISO Monday and
 * Sunday bounds, the ISO week number, and whether a date falls in the current week. There is also
 * a day, month-name and year display format. Extension functions hold the logic, and the JvmName
 * wrappers take the date as an argument and delegate to them. isDateInCurrentWeek builds a closed
 * Monday–Sunday range from today's date.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.utils

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_ABBREVIATED
import ru.x5.dalnetra.platform.core.formatting.time.now

object DateUtils {
    /**
     * Built as day of month, a space, the LOCALIZED_ABBREVIATED month name, a space, then the
     * year.
     */
    val dd_MMM_yyyy: DateTimeFormat<LocalDate> = LocalDate.Format {
        day()
        char(' ')
        monthName(MonthNames.LOCALIZED_ABBREVIATED)
        char(' ')
        year()
    }

    fun LocalDate.getMondayOfWeek(): LocalDate {
        // ISO numbers run from Monday = 1 to Sunday = 7, so a Wednesday (3) moves back 2 days and
        // a Monday stays put.
        return minus((dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber), DateTimeUnit.DAY)
    }

    fun LocalDate.getSundayOfWeek(): LocalDate {
        // Sunday is 7, so a Wednesday (3) moves forward 4 days and a Sunday adds zero.
        return plus((DayOfWeek.SUNDAY.isoDayNumber - dayOfWeek.isoDayNumber), DateTimeUnit.DAY)
    }

    /**
     * That Thursday may fall in the neighbouring year, which yields week 1 or 52/53. For example,
     * day 362 gives (362 + 6) / 7 = 52.
     */
    fun LocalDate.getIsoWeekOfYear(): Int {
        // Номер ISO-недели определяется днём года четверга текущей недели
        val day: Int = plus((DayOfWeek.THURSDAY.isoDayNumber - dayOfWeek.isoDayNumber), DateTimeUnit.DAY).dayOfYear
        // Rounds up to whole weeks. Example: if 1 January is a Thursday, day = 1,
        // giving (1 + 6) / 7 = week 1.
        return (day + 6) / 7
    }

    fun isDateInCurrentWeek(date: LocalDate): Boolean {
        // The bounds come from the date at call time, so the same input can change result once the
        // week rolls over.
        val today: LocalDate = LocalDate.now()
        val mondayOfCurrentWeek: LocalDate = today.getMondayOfWeek()
        val sundayOfCurrentWeek: LocalDate = today.getSundayOfWeek()
        // The range is closed, so both Monday and Sunday count as inside.
        val dateRange: ClosedRange<LocalDate> = mondayOfCurrentWeek..sundayOfCurrentWeek
        return date in dateRange
    }

    // The schedule calls these with the date as an argument
    @JvmName("mondayOfWeek")
    fun getMondayOfWeek(date: LocalDate): LocalDate = date.getMondayOfWeek()

    /**
     * The rename is needed because this wrapper and the extension would otherwise compile to the
     * same JVM method taking one LocalDate.
     */
    @JvmName("sundayOfWeek")
    fun getSundayOfWeek(date: LocalDate): LocalDate = date.getSundayOfWeek()

    @JvmName("isoWeekOfYear")
    fun getIsoWeekOfYear(date: LocalDate): Int = date.getIsoWeekOfYear()
}
