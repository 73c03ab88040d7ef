/*
 * Builds the month schedule from stored data. Schedule and vacation records are loaded for the
 * employee and passed, together with the target month, to MonthScheduleManager, which produces one
 * ScheduleDay per day number. The nearest vacation is chosen from the vacation records and
 * returned as a day.month range.
 */
package ru.x5.mrm.schedule.month

import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.schedule.month.calendar.MonthScheduleManager
import ru.x5.mrm.schedule.month.calendar.ScheduleDay

class ScheduleMonthInteractorImpl(
    private val scheduleDao: ScheduleDao,
    private val vacationDao: VacationDao
) : ScheduleMonthInteractor {

    override suspend fun getScheduleCurrentMonth(employeeId: Int): List<ScheduleDay> =
        getCurrentSchedule(employeeId, false)

    override suspend fun getScheduleNextMonth(employeeId: Int): List<ScheduleDay> =
        getCurrentSchedule(employeeId, true)

    private suspend fun getCurrentSchedule(employeeId: Int, nextMonth: Boolean): List<ScheduleDay> {

        val schedules = scheduleDao.getByEmployeeId(employeeId)
        val vacations = vacationDao.getByEmployeeId(employeeId)
        // With nextMonth set in December 2024, this gives January 2025.
        val month = YearMonth.now().plusMonths(if (nextMonth) 1L else 0L)
        val scheduleManager = MonthScheduleManager(schedules, vacations, month)

        // Returns one entry per calendar day; February 2024 yields 29.
        return (1..month.lengthOfMonth()).map { scheduleManager.getScheduleDay(it) }
    }

    override suspend fun getNearestVacation(employeeId: Int): String? {
        val vacations = vacationDao.getByEmployeeId(employeeId)
        val millisecondsInDay = TimeUnit.DAYS.toMillis(1)
        // Vacations that are in progress now or start in the future
        val nearestVacation = vacations.filter {
            val now = Date().time
            it.begin.time.let { begin ->
                val end = it.end.time + millisecondsInDay
                it.typeId == VacationType.VACATION && ((begin <= now && now < end) || now < begin)
            }
        }.minByOrNull { it.begin } ?: return null

        // The pattern uses the default locale and yields text such as "05.07 - 19.07".
        val dateFormat = SimpleDateFormat("dd.MM")

        val begin = dateFormat.format(nearestVacation.begin)
        val end = dateFormat.format(nearestVacation.end)

        return "$begin - $end"
    }
}
