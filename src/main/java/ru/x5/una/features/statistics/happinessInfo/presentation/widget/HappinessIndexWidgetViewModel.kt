/*
 * Loads the happiness index through the scoped use case and turns the outcome into widget state.
 * Each Init or Refresh first resets the state to loading, then a coroutine fetches the index. A
 * not-found backend error becomes the not-enough-data state; any other failure goes to handleError
 * and becomes the error state. Every failure is also logged as a user action.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget

import kotlinx.coroutines.launch
import org.koin.core.component.inject

import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.statistics.happinessIndex.domain.useCase.FetchHappinessIndexUseCase
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.model.HappinessIndexUiEffect
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.model.HappinessIndexUiEvent
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.model.HappinessIndexUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class HappinessIndexWidgetViewModel :
    BaseViewModel<HappinessIndexUiState, HappinessIndexUiEvent, HappinessIndexUiEffect>(
        HappinessIndexUiState()
    ) {

    // Resolved from this view model's own Koin scope
    private val fetchHappinessIndexUseCase: FetchHappinessIndexUseCase by scope.inject()

    /**
     * Injected from the global Koin container, unlike the use case, which comes from this view
     * model's scope.
     */
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Init and Refresh take the same path, so a refresh is a full reload.
     */
    override fun handleUiEvent(uiEvent: HappinessIndexUiEvent) {
        when (uiEvent) {
            HappinessIndexUiEvent.Init -> fetchHappinessIndex()
            HappinessIndexUiEvent.Refresh -> fetchHappinessIndex()
        }
    }

    private fun fetchHappinessIndex() {
        // Starting from a fresh state with only isLoading set clears the previous index, timestamp
        // and error or empty flags, so stale values are not shown during the reload.
        postUiState {
            HappinessIndexUiState()
                .copy(
                    isLoading = true
                )
        }
        launch {
            // runCatching catches every Throwable the use case throws and routes it to onFailure.
            // Exactly one of onFailure or onSuccess posts the final state.
            runCatching { fetchHappinessIndexUseCase.invoke() }.onFailure { error ->
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.HAPPINESS_INDEX_WIDGET_LOADING,
                        event = UserActionEventType.LOADING_HAPPINESS_WIDGET_ERROR,
                    )
                )
                // A not-found response is treated as missing data rather than a failure:
                // handleError is skipped and the not-enough-data overlay is shown instead of the
                // retry button.
                if (error is BackendException.BackendHttpException.BackendHttpNotFoundException) {
                    postUiState { prevState ->
                        prevState.copy(
                            isLoading = false,
                            isError = false,
                            notEnoughData = true
                        )
                    }
                } else {
                    // Other failures pass through handleError before the error overlay and its
                    // refresh button are shown.
                    handleError(error)
                    postUiState { prevState ->
                        prevState.copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            }.onSuccess { result ->
                postUiState { prevUiState ->
                    prevUiState.copy(
                        index = result.index,
                        updatedAt = result.updatedAt,
                        isError = false,
                        isLoading = false,
                        notEnoughData = result.index == null,
                    )
                }
            }
        }
    }
}
