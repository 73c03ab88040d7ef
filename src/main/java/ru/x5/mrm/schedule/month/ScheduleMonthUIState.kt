/*
 * Holds the month screen's state: the list of calendar days and an optional vacation text.
 */
package ru.x5.mrm.schedule.month

import ru.x5.mrm.schedule.month.calendar.ScheduleDay

data class ScheduleMonthUIState(
    val schedule: List<ScheduleDay> = listOf(),
    val vacation: String? = null,
)
