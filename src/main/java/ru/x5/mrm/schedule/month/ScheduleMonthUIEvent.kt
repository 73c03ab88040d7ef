/*
 * Carries the fragment's only event, a schedule load request.
 */
package ru.x5.mrm.schedule.month

import ru.x5.mrm.schedule.ui.pageadapter.FragmentPageType

sealed class ScheduleMonthUIEvent {
    class LoadSchedule(val employeeId: Int, val type: FragmentPageType) : ScheduleMonthUIEvent()
}
