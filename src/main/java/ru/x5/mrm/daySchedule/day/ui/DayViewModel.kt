/*
 * Drives the day screen. Init stores the requested day, then collects the interactor's schedule
 * stream for that day. Each emission goes through the state manager's update, and the result is
 * posted as new UI state.
 */
package ru.x5.mrm.daySchedule.day.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.daySchedule.day.domain.DayInteractor
import ru.x5.mrm.daySchedule.day.ui.model.DayRouteEvent
import ru.x5.mrm.daySchedule.day.ui.model.DayUIEvent
import ru.x5.mrm.daySchedule.day.ui.model.DayUIState

class DayViewModel(
    stateManager: DayStateManager,
    private val interactor: DayInteractor
) : BaseViewModel<DayUIEvent, DayUIState, DayRouteEvent, DayStateManager>(stateManager) {

    companion object {
        private const val UNDEFINED_DAY = -1
    }

    /**
     * Holds -1 until Init arrives. The subscription reads this field, so Init must come before it.
     */
    private var day: Int = UNDEFINED_DAY

    override fun handleUIEvent(event: DayUIEvent) {
        when (event) {
            is DayUIEvent.Init -> handleInit(event)
        }
    }

    private fun handleInit(event: DayUIEvent.Init) {
        day = event.day

        subscribeOnDayIntervals()
    }

    private fun subscribeOnDayIntervals() {
        launch {
            // day is read when the coroutine body runs, not when launch is called.
            interactor.subscribeOnDaySchedule(day)
                .collect {
                    postUIState(stateManager.update(it))
                }
        }
    }
}
