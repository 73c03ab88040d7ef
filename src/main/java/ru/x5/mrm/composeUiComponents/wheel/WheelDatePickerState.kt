/*
 * Holds the selected day, month and year behind three wheel pickers and derives the selected date
 * and the selected month's length from them. Wheel indexes map as day index = day of month (0 when
 * no day is chosen), month index = month − 1 and year index = year − minimum year. The public
 * scroll functions move the wheels in year, month, day order. The internal update functions take
 * values reported by the wheels and either store them or animate the wheel back to the nearest
 * allowed value. Storing a year re-runs the month check, which in turn clamps and re-checks the
 * day.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Stable
class WheelDatePickerState internal constructor(
    initialDate: LocalDate?,
    internal val constraints: WheelDateConstraints,
) {

    /**
     * Null while no day is chosen or while the three fields do not form a real date.
     */
    val selectedDate by derivedStateOf { getDateOrNull() }

    /**
     * Read once at construction and used for the month and year whenever the initial date or a
     * scroll target is null.
     */
    internal val currentDate: LocalDate = currentLocalDate()
    internal val daysPickerState = WheelPickerState(initialDate?.dayOfMonth ?: 0)
    internal val monthsPickerState = WheelPickerState((initialDate ?: currentDate).monthValue - 1)
    /**
     * For example, with a minimum of 2020-05-01 and a date in 2024, the index is 4.
     */
    internal val yearsPickerState = WheelPickerState((initialDate ?: currentDate).year - constraints.min.year)

    internal val lastDayOfSelectedMonth by derivedStateOf { getLastDayOfMonth(month = selectedMonth, year = selectedYear) }

    /**
     * Null means no day is chosen, unlike month and year, which always hold a value.
     */
    private var selectedDayOfMonth by mutableStateOf(initialDate?.dayOfMonth)
    private var selectedMonth by mutableIntStateOf((initialDate ?: currentDate).monthValue)
    private var selectedYear by mutableIntStateOf((initialDate ?: currentDate).year)

    /**
     * Throws IllegalArgumentException before any scrolling if the date is outside the constraints.
     * Because coroutineScope waits for the launched child, this returns only after all three
     * wheels have moved.
     */
    suspend fun animateScrollTo(date: LocalDate?) = coroutineScope {
        require(date == null || constraints.contains(date)) { "Date must be in constraints $constraints" }

        launch {
            val newDate = date ?: currentDate
            yearsPickerState.animateScrollTo(newDate.year - constraints.min.year)
            monthsPickerState.animateScrollTo(newDate.monthValue - 1)
            // A null date leaves the day wheel at index 0 while month and year move to the current
            // date.
            daysPickerState.animateScrollTo(date?.dayOfMonth ?: 0)
        }
    }

    suspend fun scrollTo(date: LocalDate?) = coroutineScope {
        require(date == null || constraints.contains(date)) { "Date must be in constraints $constraints" }

        launch {
            val newDate = date ?: currentDate
            yearsPickerState.scrollTo(newDate.year - constraints.min.year)
            monthsPickerState.scrollTo(newDate.monthValue - 1)
            daysPickerState.scrollTo(date?.dayOfMonth ?: 0)
        }
    }

    /**
     * A day outside the constraints is not stored; the wheel animates to the nearest allowed day.
     * For example, with a minimum of 2024-03-10 in March 2024, day 5 scrolls to 10.
     */
    internal suspend fun updateDayOfMonth(dayOfMonth: Int?) {
        if (dayOfMonth != null && !isDayOfMonthInConstraints(dayOfMonth)) {
            val date = getDateOrNull(day = dayOfMonth) ?: return
            val nearestDateInConstraints = date.coerceIn(constraints.min, constraints.max)

            daysPickerState.animateScrollTo(nearestDateInConstraints.dayOfMonth)
            return
        }
        selectedDayOfMonth = dayOfMonth
    }

    internal suspend fun updateMonth(month: Int) {
        if (isMonthInConstraints(month = month)) {
            selectedMonth = month
            selectedDayOfMonth?.let { day ->
                val lastDayOfMonth = getLastDayOfMonth(month = month, year = selectedYear)
                // Clamps the kept day to the new month's length, so 31 becomes 30 in April, and
                // then checks it against the constraints.
                updateDayOfMonth(minOf(lastDayOfMonth, day))
            }
        } else {
            val yearMonth = LocalDate.of(selectedYear, month, 1)
            // Clamps the first of the month to the allowed dates and takes its month, e.g. with
            // min 2024-03-01, January scrolls to March.
            val yearMonthInConstraints = yearMonth.coerceIn(constraints.min, constraints.max).month

            monthsPickerState.animateScrollTo(yearMonthInConstraints.value - 1)
        }
    }

    internal suspend fun updateYear(year: Int) {
        if (isYearInConstraints(year = year)) {
            selectedYear = year
            // Re-checks the month for the new year, so 29 February 2024 becomes 28 after switching
            // to 2023.
            updateMonth(month = selectedMonth)
        } else {
            // For example, 2019 with a minimum year of 2020 scrolls to index 0.
            val yearInConstraints = year.coerceIn(constraints.min.year, constraints.max.year)

            yearsPickerState.animateScrollTo(yearInConstraints - constraints.min.year)
        }
    }

    internal fun isDayOfMonthInConstraints(
        dayOfMonth: Int?
    ): Boolean {
        val date = getDateOrNull(day = dayOfMonth)
        return date == null || date in constraints
    }

    internal fun isMonthInConstraints(
        year: Int? = selectedYear,
        month: Int?
    ): Boolean {
        if (year == null || month == null) return true
        val firstDay = LocalDate.of(year, month, 1)
        val lastDay = firstDay.withDayOfMonth(firstDay.lengthOfMonth())
        // A month is allowed if any of its days overlaps the range, even when its first day is
        // before the minimum.
        return !lastDay.isBefore(constraints.min) && !firstDay.isAfter(constraints.max)
    }

    internal fun isYearInConstraints(year: Int?): Boolean =
        year == null || year in constraints.min.year..constraints.max.year

    private fun getDateOrNull(
        day: Int? = selectedDayOfMonth,
        month: Int? = selectedMonth,
        year: Int? = selectedYear
    ): LocalDate? =
        if (day == null || month == null || year == null) null
        else runCatching { LocalDate.of(year, month, day) }.getOrNull()

    private fun getLastDayOfMonth(
        month: Int?,
        year: Int?
    ): Int {
        val isLeapYear = month != null && year != null && LocalDate.of(year, month, 1).isLeapYear

        // A null month falls through to 31.
        return when {
            month == Month.FEBRUARY.value && isLeapYear -> 29
            month == Month.FEBRUARY.value -> 28
            month in listOf(
                Month.JANUARY.value, Month.MARCH.value, Month.MAY.value, Month.JULY.value,
                Month.AUGUST.value, Month.OCTOBER.value, Month.DECEMBER.value
            ) -> 31

            month in listOf(
                Month.APRIL.value, Month.JUNE.value, Month.SEPTEMBER.value, Month.NOVEMBER.value
            ) -> 30

            else -> 31
        }
    }

    private fun currentLocalDate(): LocalDate = LocalDate.now(ZoneId.systemDefault())

}
