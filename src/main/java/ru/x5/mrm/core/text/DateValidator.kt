/*
 * Checks that a string is a real calendar date in dd.mm.yy form. A regex fixes the shape and the
 * ranges. The captured numbers then reject the 31st of 30-day months, and February days beyond
 * what the two-digit year allows.
 */
package ru.x5.mrm.core.text

import java.util.Calendar
import java.util.regex.Pattern

private const val DAY_GROUP = 1
private const val MONTH_GROUP = 2
private const val YEAR_GROUP = 3
private const val ONE_HUNDRED = 100
private const val FOUR_HUNDRED = 400
private const val THIRTY_ONE_DAY = 31
private const val THIRTY_DAY = 30
private const val TWENTY_NINE_DAY = 29
private const val FOUR = 4

object DateValidator {

    /**
     * Day must be 01-31, month 01-12, and year only 00-39. Anything else fails before any calendar
     * check, including single digits or missing dots.
     */
    private const val DATE_PATTERN = "^(0[1-9]|[12][0-9]|3[01])\\.(0[1-9]|1[012])\\.([0-3][0-9])$"
    private val pattern = Pattern.compile(DATE_PATTERN)

    fun isValid(date: String): Boolean {
        val matcher = pattern.matcher(date)
        return if (matcher.matches()) {
            val year = matcher.group(YEAR_GROUP).toInt()
            val month = matcher.group(MONTH_GROUP).toInt()
            val day = matcher.group(DAY_GROUP).toInt()
            when {
                month == getMonthNum(Calendar.APRIL) && day == THIRTY_ONE_DAY -> false
                month == getMonthNum(Calendar.JUNE) && day == THIRTY_ONE_DAY -> false
                month == getMonthNum(Calendar.SEPTEMBER) && day == THIRTY_ONE_DAY -> false
                month == getMonthNum(Calendar.NOVEMBER) && day == THIRTY_ONE_DAY -> false
                // In February, day 29 needs a leap year, days 30 and 31 always fail, and every
                // other day passes.
                month == getMonthNum(Calendar.FEBRUARY) -> checkIsFebruaryDayRight(day, year)
                else -> true
            }
        } else {
            false
        }
    }

    // Константы Calendar для месяцев начинаются с нуля
    private fun getMonthNum(calendarConst: Int): Int {
        return calendarConst.plus(1)
    }

    private fun checkIsFebruaryDayRight(day: Int, year: Int) = when (day) {
        TWENTY_NINE_DAY -> {
            isLeapYear(year)
        }
        THIRTY_DAY, THIRTY_ONE_DAY -> {
            false
        }
        else -> {
            true
        }
    }

    private fun isLeapYear(year: Int): Boolean {
        // This is applied to the two-digit year itself: 24 is leap and 23 is not. Year 00 passes
        // every test, so 29.02.00 is valid.
        return (year % FOUR == 0) && ((year % ONE_HUNDRED != 0) || (year % FOUR_HUNDRED == 0))
    }
}
