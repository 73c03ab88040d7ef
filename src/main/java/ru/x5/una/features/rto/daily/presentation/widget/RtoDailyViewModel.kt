/*
 * Drives the daily sales-against-plan widget. Both UI events run one load through the injected use
 * case and map the result into RtoDailyUIState. Each load first replaces the state with a fresh
 * loading state and then runs in a coroutine. Success, a not-found backend error and any other
 * failure each send a user action event and post their own final flags. The isLoading, isError and
 * isEmptyData combination is what tells the widget which view to show.
 */
package ru.x5.una.features.rto.daily.presentation.widget

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaLocalDateTime
import org.koin.core.component.inject
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.rto.daily.presentation.widget.model.RtoDailyUIEffect
import ru.x5.una.features.rto.daily.presentation.widget.model.RtoDailyUIEvent
import ru.x5.una.features.rto.daily.presentation.widget.model.RtoDailyUIState
import ru.x5.una.kmp.features.analytics.daily.domain.useCase.LoadRtoDailyUseCase
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class RtoDailyViewModel : BaseViewModel<RtoDailyUIState, RtoDailyUIEvent, RtoDailyUIEffect>(
    initialUiState = RtoDailyUIState(),
) {

    /**
     * Resolved lazily by Koin on first access, not when the view model is constructed.
     */
    private val loadRtoDailyUseCase: LoadRtoDailyUseCase by inject()
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Init and Refresh take the same path, so a refresh is a full reload rather than an
     * incremental update.
     */
    override fun handleUiEvent(uiEvent: RtoDailyUIEvent) {
        when (uiEvent) {
            is RtoDailyUIEvent.Init -> handleInit()
            is RtoDailyUIEvent.Refresh -> handleInit()
        }
    }

    private fun handleInit() {
        // Starts from a new default state instead of copying the previous one. A refresh therefore
        // drops old figures and any error or empty flags while the placeholders show.
        postUiState { RtoDailyUIState().copy(isLoading = true) }
        launch {
            // Every exception from the use case ends up in onFailure; cancellation is rethrown,
            // and every other failure first sends an ERROR log event.
            runCatching { loadRtoDailyUseCase() }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    // Sent before the not-found check, so a missing report is still logged at
                    // ERROR level even though the widget shows it as empty data.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.ERROR,
                            action = UserAction.RTO_TODAY_WIDGET_LOADING,
                            event = UserActionEventType.LOADING_RTO_DAILY_WIDGET_ERROR,
                        )
                    )
                    // A missing report is shown as empty data rather than as an error
                    if (throwable is BackendException.BackendHttpException.BackendHttpNotFoundException) {
                        postUiState { prevUiState ->
                            prevUiState.copy(isLoading = false, isError = false, isEmptyData = true)
                        }
                    } else {
                        // The handleError from BaseViewModel runs before the error flag is posted.
                        handleError(throwable)
                        postUiState { prevUiState -> prevUiState.copy(isLoading = false, isError = true) }
                    }
                }
                .onSuccess { rtoDaily ->
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.RTO_TODAY_WIDGET_LOADING,
                            event = UserActionEventType.SUCCESS,
                        )
                    )
                    // Empty data requires both plan and planImplementation to be null; salesToday
                    // alone does not decide it. For example, plan = null with planImplementation =
                    // 40 gives isNoPlan = true but isEmptyData = false, so the figures stay
                    // visible with the no-plan message.
                    postUiState { prevUiState ->
                        val isEmptyData = rtoDaily.plan == null && rtoDaily.planImplementation == null
                        prevUiState.copy(
                            salesToday = rtoDaily.salesToday,
                            plan = rtoDaily.plan,
                            planImplementation = rtoDaily.planImplementation,
                            updatedAt = rtoDaily.updatedAt?.toJavaLocalDateTime(),
                            isNoPlan = rtoDaily.plan == null,
                            isLoading = false,
                            isError = false,
                            isEmptyData = isEmptyData
                        )
                    }
                }
        }
    }
}
