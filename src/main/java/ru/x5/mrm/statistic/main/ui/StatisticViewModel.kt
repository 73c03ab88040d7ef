/*
 * Drives the statistics screen: it keeps the selected date range, loads statistics for that range
 * through the interactor, and turns each emission of the interactor's statistic stream into a UI
 * state via StatisticStateManager. Init has to run before any data can appear, because only the
 * subscription it starts posts statistic states; the load itself posts only loading on and off.
 * Date picker events pass the current range to the picker and, when its result arrives, store the
 * new range and reload.
 */
package ru.x5.mrm.statistic.main.ui

import java.util.Date
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.startOfDay
import ru.x5.mrm.statistic.main.domain.StatisticInteractor
import ru.x5.mrm.statistic.main.ui.model.StatisticRouteEvent
import ru.x5.mrm.statistic.main.ui.model.StatisticUIEvent
import ru.x5.mrm.statistic.main.ui.model.StatisticUIState

/**
 * ViewModel статистики
 */
class StatisticViewModel(
    private val interactor: StatisticInteractor,
    stateManager: StatisticStateManager
) : BaseViewModel<StatisticUIEvent, StatisticUIState, StatisticRouteEvent, StatisticStateManager>(
    stateManager = stateManager
),
    AnalyticsDelegate by AnalyticsDelegateImpl(
        category = AnalyticsCategory.STATISTICS
    ) {

    /**
     * Both bounds start at the same instant, in milliseconds, derived from the current date
     * through startOfDay and inUTC.
     */
    private var fromDate = Date().startOfDay().inUTC().time
    private var toDate = Date().startOfDay().inUTC().time

    override fun handleUIEvent(event: StatisticUIEvent) {
        when (event) {
            is StatisticUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is StatisticUIEvent.Init -> handleInitEvent()
            is StatisticUIEvent.DatePicker -> handleDatePickerEvent()
            is StatisticUIEvent.DatePickerResult -> handleDatePickerResultEvent(
                event = event
            )
            is StatisticUIEvent.Refresh -> loadStatistic()
        }
    }

    private fun handleInitEvent() {
        launch {
            // Each emission is mapped with the date fields as they are at that moment, so states
            // that follow a date change carry the new range.
            interactor.subscribeOnStatistic().collect {
                postUIState(
                    stateManager.updateStatistic(
                        statistic = it,
                        fromDate = fromDate,
                        toDate = toDate
                    )
                )
            }
        }
        loadStatistic()
    }

    /**
     * Загрузка статистики
     */
    private fun loadStatistic() {
        // On failure the error is rethrown with an action attached through addAction that reruns
        // loadStatistic.
        launchWithError(onError = {
            throw it.addAction {
                loadStatistic()
            }
        }) {
            // The finally block posts loading false after success, failure or cancellation, so the
            // indicator is always cleared.
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.loadStatistic(Date(fromDate), Date(toDate))
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * Обработчик события получения изменения дат [StatisticUIEvent]
     */
    private fun handleDatePickerResultEvent(event: StatisticUIEvent.DatePickerResult) {
        // The fields are set before loadStatistic so that both the request and later emissions use
        // the new range.
        fromDate = event.fromDate
        toDate = event.toDate
        loadStatistic()
    }

    /**
     * Обработчик события открытия диалога выбора дат
     */
    private fun handleDatePickerEvent() {
        postRouteEvent(
            StatisticRouteEvent.RangeDatePicker(
                fromDate = fromDate,
                toDate = toDate
            )
        )
    }
}
