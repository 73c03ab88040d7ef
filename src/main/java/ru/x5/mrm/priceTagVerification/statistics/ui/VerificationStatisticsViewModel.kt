/*
 * Drives a screen that shows price tag verification statistics for one date, filtered by PLU or by
 * price tag. UI events come in through handleUIEvent; filter and date changes first update the
 * stored fields and then call handleInit, which loads statistics through the use case and asks the
 * state manager for a new UI state. Load failures are logged as user action errors and rethrown
 * with a retry action. Most user actions also post an analytics event, and navigation goes out as
 * route events.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import java.time.LocalDate
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.priceTagVerification.statistics.domain.LoadVerificationStatisticsUseCase
import ru.x5.mrm.priceTagVerification.statistics.domain.VerificationStatistics
import ru.x5.mrm.priceTagVerification.statistics.domain.VerificationStatisticsType
import ru.x5.mrm.priceTagVerification.statistics.ui.model.StatisticsFilterType
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsStateManager
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

internal class VerificationStatisticsViewModel :
    BaseScreenViewModel<VerificationStatisticsUIEvent, VerificationStatisticsUIState, VerificationStatisticsRouteEvent, VerificationStatisticsStateManager>(
        VERIFICATION_STATISTICS
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.STATISTICS) {

    /**
     * Resolved lazily from the view model's scope, like the logger below.
     */
    private val loadVerificationStatisticsUseCase: LoadVerificationStatisticsUseCase by scope.inject()

    private val userActionsLogger: UserActionsLogger by scope.inject()

    /**
     * Assigned only after a load succeeds; nothing reads it before that.
     */
    private lateinit var statistics: VerificationStatistics

    /**
     * Starts as PLU. It is kept across reloads so that Init and date changes reuse the last chosen
     * filter.
     */
    private var filterType: StatisticsFilterType = StatisticsFilterType.PLU

    /**
     * Defaults to the date when the view model was created, not the date when the screen was last
     * shown.
     */
    private var date: LocalDate = LocalDate.now()

    override fun initStateManager(): VerificationStatisticsStateManager {
        // The state manager comes from the same scope as the injected dependencies.
        return scope.get()
    }

    override fun handleUIEvent(event: VerificationStatisticsUIEvent) {
        when (event) {
            is VerificationStatisticsUIEvent.ShowScreen -> postAnalyticsEvent(
                AnalyticsEvent.OpenScreen
            )

            is VerificationStatisticsUIEvent.Init -> handleInit(filterType)

            is VerificationStatisticsUIEvent.BackClick -> handleBackClick()

            is VerificationStatisticsUIEvent.StatisticsFilterClick -> handleStatisticsFilterClick(
                event.type
            )

            is VerificationStatisticsUIEvent.StatisticsDetail -> handleOpenStatisticDetails()

            is VerificationStatisticsUIEvent.DatePickerResult -> handleDateResult(event.localDate)

            is VerificationStatisticsUIEvent.DatePickerClick -> postAnalyticsEvent(
                VerificationStatisticsAnalyticsEvent.OPEN_DATE_PICKER.eventName
            )

            is VerificationStatisticsUIEvent.CloseDatePickerClick -> postAnalyticsEvent(
                VerificationStatisticsAnalyticsEvent.CLOSE_DATE_PICKER.eventName
            )

            is VerificationStatisticsUIEvent.SuccessPrintEvent -> handleSuccessPrintEvent()
        }
    }

    /**
     * The parameter shadows the field. The retry closure keeps this call's filter, but reads date
     * from the field when it runs, so a retry uses whatever date is current at that time.
     */
    private fun handleInit(filterType: StatisticsFilterType) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.VERIFICATION_STATISTICS)
        launchWithError(
            {
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.ERROR,
                        UserAction.DATA_LOADING,
                        UserActionEventType.LOADING_DATA_ERROR
                    )
                )
                // Attach a retry action so the error UI can reload the statistics
                throw it.addAction {
                    handleInit(filterType)
                }
            }
        ) {
            // This when has no else branch, so adding a filter type will not compile until it is
            // mapped here.
            val verificationStatisticsType = when (filterType) {
                StatisticsFilterType.PLU -> VerificationStatisticsType.PLU
                StatisticsFilterType.PRICE_TAG -> VerificationStatisticsType.PRICE_TAG
            }
            // The finally block clears the loading indicator whether the use case returns or
            // throws.
            val loadedStatistics = try {
                postLoadingState(true)
                loadVerificationStatisticsUseCase(date, verificationStatisticsType)
            } finally {
                postLoadingState(false)
            }
            // The field and the UI state are updated only on success, so a failed load leaves the
            // previous state on screen.
            statistics = loadedStatistics
            postUiState(stateManager.update(date, filterType, statistics))
        }
    }

    private fun handleStatisticsFilterClick(type: StatisticsFilterType) {
        // The field is stored before reloading, so later Init and date events keep this filter.
        filterType = type
        postAnalyticsEvent(
            when (filterType) {
                StatisticsFilterType.PLU -> VerificationStatisticsAnalyticsEvent.FILTER_OF_PLU.eventName
                StatisticsFilterType.PRICE_TAG -> VerificationStatisticsAnalyticsEvent.FILTER_OF_PRICE_TAG.eventName
            }
        )
        handleInit(filterType)
    }

    private fun handleDateResult(localDate: LocalDate) {
        // The date is stored before the reload. For example, picking today's date posts
        // SELECTED_CURRENT_DATE and then loads that day.
        date = localDate
        if (localDate.isToday()) {
            postAnalyticsEvent(VerificationStatisticsAnalyticsEvent.SELECTED_CURRENT_DATE.eventName)
        } else {
            postAnalyticsEvent(VerificationStatisticsAnalyticsEvent.SELECTED_NEW_DATE.eventName)
        }
        handleInit(filterType)
    }

    private fun handleOpenStatisticDetails() {
        postAnalyticsEvent(VerificationStatisticsAnalyticsEvent.OPEN_DETAILS.eventName)
        postRouteEvent(
            VerificationStatisticsRouteEvent.OpenStatisticsDetail(
                date.format(DateTimePattern.YYYY_MM_DD)
            )
        )
    }

    private fun handleBackClick() {
        postAnalyticsEvent(VerificationStatisticsAnalyticsEvent.CLOSE.eventName)
        postRouteEvent(VerificationStatisticsRouteEvent.Finish)
    }

    private fun handleSuccessPrintEvent() {
        // The snackbar text is taken from the state manager, not built here.
        postUiMessage(UiMessage.SnackBar(stateManager.printPriceTagDescription))
    }

    companion object {
        /**
         * Passed to the base view model's constructor as this screen's key.
         */
        private const val VERIFICATION_STATISTICS = "VERIFICATION_STATISTICS"
    }
}
