/*
 * Holds the day schedule screen state, which here is the currently selected day position.
 */
package ru.x5.mrm.daySchedule.main.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleUIState

class DayScheduleStateManager : BaseStateManager<DayScheduleUIState>() {

    override var state: DayScheduleUIState = DayScheduleUIState()

    /**
     * Returns a fresh state that holds only the position, while the stored state keeps its other
     * fields through copy.
     */
    fun update(dayPosition: Int) = ResultWrapper.Data(
        DayScheduleUIState(dayPosition).also { changeCurrentDayPosition(dayPosition) }
    )

    fun changeCurrentDayPosition(dayPosition: Int) {
        state = state.copy(currentDayPosition = dayPosition)
    }

}
