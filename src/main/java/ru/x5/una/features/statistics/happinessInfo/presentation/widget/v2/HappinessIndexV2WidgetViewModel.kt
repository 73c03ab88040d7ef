/*
 * Loads the happiness index for a widget and turns the result into UI state. Init and Refresh
 * events both lead to fetchHappinessIndex, which first resets the state to a loading one and then
 * calls the use case in a coroutine. A failure is logged as a user-action error. An HTTP not-found
 * error then becomes a not-enough-data state, and any other error becomes an error state. A
 * success writes the clamped index.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2

import kotlinx.coroutines.launch
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.statistics.happinessIndex.domain.useCase.FetchHappinessIndexUseCase
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model.HappinessIndexV2UiEffect
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model.HappinessIndexV2UiEvent
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model.HappinessIndexV2UiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class HappinessIndexV2WidgetViewModel :
    BaseViewModel<HappinessIndexV2UiState, HappinessIndexV2UiEvent, HappinessIndexV2UiEffect>(
        initialUiState = HappinessIndexV2UiState()
    ) {
    /**
     * Resolved from scope only when first read, which happens inside the launched fetch rather
     * than at construction.
     */
    private val fetchHappinessIndexUseCase: FetchHappinessIndexUseCase by lazy {
        scope.get<FetchHappinessIndexUseCase>()
    }
    private val userActionsLogger: UserActionsLogger by lazy {
        scope.get<UserActionsLogger>()
    }

    override fun handleUiEvent(uiEvent: HappinessIndexV2UiEvent) {
        when (uiEvent) {
            // Init and Refresh share one path, so a refresh resets the state just like the first
            // load.
            HappinessIndexV2UiEvent.Init,
            HappinessIndexV2UiEvent.Refresh -> fetchHappinessIndex()
        }
    }

    private fun fetchHappinessIndex() {
        // Start from a fresh state, showing only the loading indicator
        postUiState {
            HappinessIndexV2UiState().copy(
                isLoading = true
            )
        }

        launch {
            val happinessIndex = kotlin.runCatching {
                fetchHappinessIndexUseCase.invoke()
            }.onFailure {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.HAPPINESS_INDEX_WIDGET_LOADING,
                        event = UserActionEventType.LOADING_HAPPINESS_WIDGET_ERROR
                    )
                )

                // Not-found is treated as missing data rather than an error, so handleError is
                // skipped and isError stays false.
                if (it is BackendException.BackendHttpException.BackendHttpNotFoundException) {
                    postUiState { prevState ->
                        prevState.copy(
                            isLoading = false,
                            isError = false,
                            notEnoughData = true
                        )
                    }
                } else {
                    handleError(it)
                    postUiState { prevState ->
                        prevState.copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            }.getOrNull()

            // After a failure, getOrNull yields null, so this block is skipped and the state
            // posted in the failure branch stays.
            if (happinessIndex != null) {
                // The index is clamped to 0..100, so 130 becomes 100 and -5 becomes 0. A null
                // index stays null and sets notEnoughData.
                postUiState { prevState ->
                    prevState.copy(
                        index = happinessIndex.index?.coerceIn(
                            0f,
                            100f
                        ),
                        isLoading = false,
                        isError = false,
                        notEnoughData = happinessIndex.index == null
                    )
                }
            }
        }
    }
}
