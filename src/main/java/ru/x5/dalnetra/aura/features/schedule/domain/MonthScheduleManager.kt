/*
 * Builds per-day calendar cells for one month from an employee's shifts and vacations. Callers
 * pass in the month's data and then ask for each day through getScheduleDay. That method combines
 * a shift lookup by day number, the vacation day numbers, weekday numbers and a past, today,
 * weekend or future type. The lookups are computed once per instance from the constructor lists,
 * so changed data or a different month needs a new instance.
 */
package ru.x5.dalnetra.aura.features.schedule.domain

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.YearMonth
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.onDay
import ru.x5.dalnetra.aura.features.schedule.domain.model.Schedule
import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay
import ru.x5.dalnetra.aura.features.schedule.domain.model.Vacation
import ru.x5.dalnetra.platform.core.formatting.time.now

@Deprecated("")
class MonthScheduleManager(
    private val schedule: List<Schedule>,
    private val vacation: List<Vacation>,
    private val month: YearMonth
) {

    /**
     * Built on first use and then reused. It holds the day numbers of this month covered by any
     * vacation, with repeats when vacations overlap.
     */
    private val vacationList: List<Int> by lazy {
        getVacationForMonth()
    }
    private val shiftMap: Map<Int, Schedule> by lazy {
        getShiftsForMonth()
    }
    private val weekends: List<Int> by lazy {
        getWeekendsOfMonth()
    }
    /**
     * Computed at construction, unlike the lazy lookups above. It maps each day from 1 to
     * numberOfDays to its ISO weekday, Monday 1 through Sunday 7.
     */
    private val daysOfWeek: Map<Int, Int> = getDaysOfWeek()

    /**
     * A shift on the day takes precedence over a vacation, and a day with neither becomes an empty
     * cell. All three carry the same type and weekday.
     */
    fun getScheduleDay(dayOfMonth: Int): ScheduleDay {
        val type = getTypeOfDay(dayOfMonth)
        val workingDay = shiftMap[dayOfMonth]
        // A day number with no entry in the map falls back to 0.
        val dayOfWeek = daysOfWeek[dayOfMonth] ?: 0
        return if (workingDay != null) {
            ScheduleDay.WorkingDay(
                dayOfMonth.toString(),
                type,
                dayOfWeek,
                workingDay.timeBegin,
                workingDay.timeEnd
            )
        } else {
            if (vacationList.contains(dayOfMonth)) {
                ScheduleDay.VacationDay(
                    dayOfMonth.toString(),
                    dayOfWeek,
                    type
                )
            } else {
                ScheduleDay.EmptyDay(
                    dayOfMonth.toString(),
                    dayOfWeek,
                    type
                )
            }
        }
    }

    /**
     * Keeps shifts whose date lies in the month, inclusive of both ends, and keys them by day of
     * month. If two shifts share a date, associateBy keeps the last one.
     */
    private fun getShiftsForMonth(): Map<Int, Schedule> {
        return schedule.filter {
            (month.firstDay..month.lastDay).contains(it.date)
        }.associateBy { it.date.day }
    }

    private fun getWeekendsOfMonth(): List<Int> {
        return (1..month.numberOfDays).filter {
            val dayOfWeek = month.onDay(it).dayOfWeek
            dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY
        }
    }


    private fun getDaysOfWeek(): Map<Int, Int> {
        return (1..month.numberOfDays).associateWith { month.onDay(it).dayOfWeek.isoDayNumber }
    }

    /**
     * Clips each vacation to the month and expands it to day numbers. Example: in a 30-day month,
     * a vacation from the previous month's 25th to the 10th yields 1..10, and one from the 20th to
     * the next month's 5th yields 20..30.
     */
    private fun getVacationForMonth(): List<Int> {
        return vacation.flatMap { vacation ->
            val beginVacation: LocalDate = vacation.begin
            val endVacation: LocalDate = vacation.end

            val beginMonth: LocalDate = month.firstDay
            val endMonth: LocalDate = month.lastDay

            // Vacations that do not overlap the month at all contribute nothing.
            if (beginMonth <= endVacation && endMonth >= beginVacation) {
                return@flatMap when {
                    beginVacation <= beginMonth && endVacation <= endMonth -> {
                        // Только дата окончания находится внутри месяца
                        (1..endVacation.day).toList()
                    }

                    beginVacation >= beginMonth && endVacation >= endMonth -> {
                        // Только дата начала находится внутри месяца
                        (beginVacation.day..endMonth.day).toList()
                    }

                    // Reached only when the vacation starts after the 1st and ends before the last
                    // day, because the branches above take every case that touches a month
                    // boundary.
                    beginVacation >= beginMonth && endVacation <= endMonth -> {
                        // Дата начала и дата окончания находятся внутри месяца
                        (beginVacation.day..endVacation.day).toList()
                    }

                    else -> {
                        // Отпуск охватывает весь месяц
                        (1..endMonth.day).toList()
                    }
                }
            } else {
                return@flatMap emptyList()
            }
        }
    }

    private fun getTypeOfDay(dayOfMonth: Int): ScheduleDay.Type {
        val day = month.onDay(dayOfMonth)
        // Today's date is read on every call, so the same day can change type over time.
        val today = LocalDateTime.now().date
        // Order matters: past and today win over weekend, so only future Saturdays and Sundays
        // become WEEKEND.
        return when {
            day < today -> ScheduleDay.Type.PAST
            day == today -> ScheduleDay.Type.CURRENT
            weekends.contains(dayOfMonth) -> ScheduleDay.Type.WEEKEND
            else -> ScheduleDay.Type.FUTURE
        }
    }
}
