/*
 * Declares suspending reads of an employee's schedule days and nearest vacation text.
 */
package ru.x5.mrm.schedule.month

import ru.x5.mrm.schedule.month.calendar.ScheduleDay

interface ScheduleMonthInteractor {
    suspend fun getScheduleCurrentMonth(employeeId: Int): List<ScheduleDay>
    suspend fun getScheduleNextMonth(employeeId: Int): List<ScheduleDay>
    suspend fun getNearestVacation(employeeId: Int): String?
}
