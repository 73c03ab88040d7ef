/*
 * Holds one ScheduleMonthUIState and replaces it with copies. Each update returns the whole
 * current state, so a schedule update also carries the earlier vacation, and a vacation update
 * carries the earlier schedule.
 */
package ru.x5.mrm.schedule.month

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.schedule.month.calendar.ScheduleDay

class ScheduleMonthStateManager : BaseStateManager<ScheduleMonthUIState>() {
    override var state: ScheduleMonthUIState = ScheduleMonthUIState()

    fun updateSchedule(schedule: List<ScheduleDay>): ResultWrapper<ScheduleMonthUIState> {
        state = state.copy(schedule = schedule)
        return ResultWrapper.Data(state)
    }

    fun updateVacation(vacation: String?): ResultWrapper<ScheduleMonthUIState> {
        state = state.copy(vacation = vacation)
        return ResultWrapper.Data(state)
    }
}
