/*
 * Handles the month screen's load event by starting two independent coroutines for one employee.
 * One fetches the current or next month's schedule, chosen by the page type. The other fetches the
 * nearest vacation. Each result goes to the state manager, and the state it returns is posted on
 * its own, so either update may reach the UI first.
 */
package ru.x5.mrm.schedule.month

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.schedule.ui.pageadapter.FragmentPageType

class ScheduleMonthViewModel(
    private val interactor: ScheduleMonthInteractor,
    stateManager: ScheduleMonthStateManager
) : BaseViewModel<ScheduleMonthUIEvent, ScheduleMonthUIState, Any, ScheduleMonthStateManager>(stateManager) {

    override fun handleUIEvent(event: ScheduleMonthUIEvent) {
        when (event) {
            is ScheduleMonthUIEvent.LoadSchedule -> onLoadSchedule(event)
        }
    }

    private fun onLoadSchedule(event: ScheduleMonthUIEvent.LoadSchedule) {
        launch {
            val scheduleMonth = when (event.type) {
                FragmentPageType.CURRENT_MONTH -> interactor.getScheduleCurrentMonth(event.employeeId)
                FragmentPageType.NEXT_MONTH -> interactor.getScheduleNextMonth(event.employeeId)
            }
            postUIState(stateManager.updateSchedule(scheduleMonth))
        }

        // This runs apart from the schedule request, so a slow or failing schedule load does not
        // hold back the vacation update.
        launch {
            val vacation = interactor.getNearestVacation(event.employeeId)
            postUIState(stateManager.updateVacation(vacation))
        }
    }
}
