/*
 * Turns day schedule UI events into analytics, loading and day selection. Load runs the interactor
 * with a loading indicator around it. If no day is stored yet, it also picks today's weekday as
 * the starting page. ChangeDay only records the position and posts no state, because the pager is
 * already showing that page.
 */
package ru.x5.mrm.daySchedule.main.ui

import java.util.Calendar
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.date.currentCalendar
import ru.x5.mrm.daySchedule.main.domain.DayScheduleInteractor
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleRouteEvent
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleUIEvent
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleUIState

class DayScheduleViewModel(
    stateManager: DayScheduleStateManager,
    private val interactor: DayScheduleInteractor
) : BaseViewModel<DayScheduleUIEvent, DayScheduleUIState, DayScheduleRouteEvent, DayScheduleStateManager>(
    stateManager
), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.DAY_SCHEDULE) {

    companion object {
        /**
         * Page index of Sunday, the last of the seven pages.
         */
        private const val SUNDAY = 6
    }

    override fun handleUIEvent(event: DayScheduleUIEvent) {
        when (event) {
            DayScheduleUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            DayScheduleUIEvent.Load -> handleLoad()
            is DayScheduleUIEvent.ChangeDay -> handleDayChanged(event)
        }
    }

    private fun handleDayChanged(event: DayScheduleUIEvent.ChangeDay) {
        stateManager.changeCurrentDayPosition(event.dayPosition)
    }

    private fun handleLoad() {
        // On failure the error is rethrown with an attached action that calls handleLoad again as
        // a retry.
        launchWithError(onError = { throw it.addAction { handleLoad() } }) {
            postUIState(stateManager.createLoadingState(isShow = true))
            try {
                interactor.loadDaySchedules()
            } finally {
                postUIState(stateManager.createLoadingState(isShow = false))
            }
        }
        // This step does not use the load result, and it only chooses a default day when no
        // position is stored yet.
        stateManager.state.currentDayPosition ?: run {
            // Example: Calendar gives Monday as 2, so Monday maps to page 0 and Saturday (7) maps
            // to page 5. Sunday (1) would give -1, so it is mapped to 6 instead.
            val currentWeekDay = currentCalendar[Calendar.DAY_OF_WEEK]
            // Calendar weeks start on Sunday, while the pages start on Monday
            val currentDayPosition = if (currentWeekDay == Calendar.SUNDAY) SUNDAY else currentWeekDay - 2
            postUIState(stateManager.update(currentDayPosition))
        }
    }

}
