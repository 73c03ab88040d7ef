/*
 * Loads the daily RTO figures through an injected use case and maps the outcome onto the widget
 * state. Init and Refresh share one path: reset the state to loading, call the use case in a
 * coroutine, log the result as a user action, then post the final state. A backend not-found
 * answer becomes empty data, any other failure passes through handleError and becomes an error,
 * and success copies the three figures.
 */
package ru.x5.una.features.rto.daily.presentation.widget.v2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.rto.daily.presentation.widget.v2.model.RtoDailyV2UIEffect
import ru.x5.una.features.rto.daily.presentation.widget.v2.model.RtoDailyV2UIEvent
import ru.x5.una.features.rto.daily.presentation.widget.v2.model.RtoDailyV2UIState
import ru.x5.una.kmp.features.analytics.daily.domain.useCase.LoadRtoDailyUseCase
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class RtoDailyV2ViewModel :
    BaseViewModel<RtoDailyV2UIState, RtoDailyV2UIEvent, RtoDailyV2UIEffect>(
        RtoDailyV2UIState()
    ) {
    /**
     * Both dependencies come from the delegate returned by scope.inject(), so they are obtained
     * when the property is read, not at construction.
     */
    private val loadRtoDailyUseCase: LoadRtoDailyUseCase by scope.inject()
    private val userActionsLogger: UserActionsLogger by scope.inject()

    override fun handleUiEvent(uiEvent: RtoDailyV2UIEvent) {
        // Refresh reuses the Init path, so every event starts a new load.
        when (uiEvent) {
            is RtoDailyV2UIEvent.Init -> handleInit()
            is RtoDailyV2UIEvent.Refresh -> handleInit()
        }
    }

    private fun handleInit() {
        // Начало загрузки данных.
        postUiState {
            // The whole state is replaced rather than copied, so figures and flags from an earlier
            // load are dropped and the later copy() calls start from this loading-only state.
            RtoDailyV2UIState(isLoading = true)
        }

        // The load runs in a coroutine, so handleUiEvent returns before any result arrives.
        launch {
            // runCatching routes any failure of the use case to onFailure; only cancellation is
            // rethrown out of the coroutine.
            runCatching {
                loadRtoDailyUseCase.invoke()
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Every non-cancellation failure is logged at ERROR level, the not-found case
                // included, before the state is chosen.
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.RTO_TODAY_WIDGET_LOADING,
                        event = UserActionEventType.LOADING_RTO_DAILY_WIDGET_ERROR
                    )
                )
                // A not-found answer is shown as missing data, not as a failure: the widget gets
                // the no-data message instead of the retry button.
                if (throwable is BackendException.BackendHttpException.BackendHttpNotFoundException) {
                    postUiState { prevUiState ->
                        prevUiState.copy(isLoading = false, isError = false, isEmptyData = true)
                    }
                } else {
                    handleError(throwable)
                    // The figures stay null because the reset at the start cleared them; only the
                    // loading and error flags change.
                    postUiState { prevUiState -> prevUiState.copy(isLoading = false, isError = true) }
                }
            }.onSuccess { rtoDaily ->
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.RTO_TODAY_WIDGET_LOADING,
                        event = UserActionEventType.SUCCESS
                    )
                )
                // Only the three figures and two flags are written; isEmptyData keeps the value it
                // got from the loading reset.
                postUiState { prevUiState ->
                    prevUiState.copy(
                        salesToday = rtoDaily.salesToday,
                        plan = rtoDaily.plan,
                        planImplementation = rtoDaily.planImplementation,
                        isLoading = false,
                        isError = false,
                    )
                }
            }
        }
    }
}
