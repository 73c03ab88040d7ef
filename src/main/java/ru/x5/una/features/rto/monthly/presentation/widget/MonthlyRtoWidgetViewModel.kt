/*
 * Loads monthly RTO figures for the widget and turns the result into UI state. Init and Refresh
 * are handled the same way: both call fetchMonthlyRto. That method first posts a fresh loading
 * state and then runs the use case in a coroutine. A not-found backend response becomes a no-data
 * state, and any other failure goes to handleError and sets isError. On success the two sums are
 * copied into the state, and noData is set when both sums are null.
 */
package ru.x5.una.features.rto.monthly.presentation.widget

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.rto.monthly.presentation.widget.model.MonthlyRtoUiEffect
import ru.x5.una.features.rto.monthly.presentation.widget.model.MonthlyRtoUiEvent
import ru.x5.una.features.rto.monthly.presentation.widget.model.MonthlyRtoUiState
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.useCase.FetchMonthlyRtoUseCase
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class MonthlyRtoWidgetViewModel :
    BaseViewModel<MonthlyRtoUiState, MonthlyRtoUiEvent, MonthlyRtoUiEffect>(MonthlyRtoUiState()) {

    private val fetchMonthlyRtoUseCase: FetchMonthlyRtoUseCase by scope.inject()
    private val userActionsLogger: UserActionsLogger by scope.inject()

    override fun handleUiEvent(uiEvent: MonthlyRtoUiEvent) {
        when (uiEvent) {
            MonthlyRtoUiEvent.Init,
            MonthlyRtoUiEvent.Refresh,
            -> {
                fetchMonthlyRto()
            }
        }
    }

    private fun fetchMonthlyRto() {
        // The state starts again from the defaults, so old sums and old error or no-data flags are
        // cleared while the reload runs.
        postUiState { MonthlyRtoUiState().copy(isLoading = true) }
        launch {
            runCatching {
                fetchMonthlyRtoUseCase.invoke()
            }.onFailure { error ->
                // Cancellation is rethrown so a cancelled load is not logged or shown as an error
                if (error is CancellationException) throw error
                // Every failure except cancellation is logged here, including not-found, before
                // the state is chosen.
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.ERROR,
                        UserAction.RTO_WIDGET_LOADING,
                        UserActionEventType.LOADING_RTO_MONTHLY_WIDGET_ERROR,
                    ),
                )
                // A missing report is shown as "no data" rather than as an error
                if (error is BackendException.BackendHttpException.BackendHttpNotFoundException) {
                    postUiState {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            noData = true,
                        )
                    }
                } else {
                    handleError(error)
                    // Only isLoading and isError change here, so the sums stay null and noData
                    // stays false from the reset at the start.
                    postUiState { it.copy(isLoading = false, isError = true) }
                }
            }.onSuccess { rto ->
                postUiState {
                    // Example: predictSum 1200.0 with planSum null gives noData false, because
                    // only both null counts as no data.
                    val isNoData = rto.predictSum == null && rto.planSum == null
                    it.copy(
                        predictSum = rto.predictSum,
                        planSum = rto.planSum,
                        isLoading = false,
                        noData = isNoData,
                    )
                }
            }
        }
    }
}
