/*
 * Loads today's PLU price-tag verification statistics for the widget and publishes them as UI
 * state. An Init or Refresh event resets the state to loading, then a coroutine calls the scoped
 * use case. On failure it sends an error user-action event and sets the error flag; on success it
 * copies the four counters into state and clears both flags. The use case comes from the view
 * model's own Koin scope, the logger from the global container.
 */
package ru.x5.una.features.pricetagverification.presentation.widget

import java.time.LocalDate
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.priceTagVerification.statistics.domain.LoadVerificationStatisticsUseCase
import ru.x5.mrm.priceTagVerification.statistics.domain.VerificationStatisticsType
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.features.pricetagverification.presentation.widget.model.VerificationUIEffect
import ru.x5.una.features.pricetagverification.presentation.widget.model.VerificationUIEvent
import ru.x5.una.features.pricetagverification.presentation.widget.model.VerificationUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class VerificationViewModel : BaseViewModel<
        VerificationUIState,
        VerificationUIEvent,
        VerificationUIEffect
        >(
    VerificationUIState()
) {
    // Resolved lazily on first use from the scope declared for VerificationViewModel, not from the
    // global definitions.
    private val loadVerificationStatisticsUseCase: LoadVerificationStatisticsUseCase by scope.inject()
    private val userActionsLogger: UserActionsLogger by inject()

    override fun handleUiEvent(uiEvent: VerificationUIEvent) {
        when (uiEvent) {
            // Init and Refresh share one path, so a refresh discards the numbers on screen until
            // the new load finishes.
            VerificationUIEvent.Init,
            VerificationUIEvent.Refresh -> handleInit()
        }
    }

    private fun handleInit() {
        // Start from a fresh state with only the loading flag set
        postUiState {
            // Building a new default state rather than copying the old one clears the previous
            // counters and any error flag.
            VerificationUIState().copy(
                isLoading = true
            )
        }
        // Each event starts its own coroutine, and nothing here cancels one started earlier.
        launch {
            runCatching {
                loadVerificationStatisticsUseCase
                    .invoke(LocalDate.now(), VerificationStatisticsType.PLU)
            }.handleError {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.PRICE_VERIFICATION_WIDGET_LOADING,
                        event = UserActionEventType.LOADING_PRICE_VERIFICATION_WIDGET_ERROR
                    )
                )
                // Keeps the reset counters but drops the loading flag, so the widget switches from
                // placeholders to its error view.
                postUiState { state ->
                    state.copy(
                        isLoading = false,
                        isError = true,
                    )
                }
            }.onSuccess {
                // Both flags end false, which the widget reads as the signal to show the numbers
                // without placeholders.
                postUiState { state ->
                    state.copy(
                        total = it.total,
                        pluTotal = it.pluTotal,
                        wrong = it.wrong,
                        correct = it.correct,
                        isLoading = false,
                        isError = false,
                    )
                }
            }
        }
    }
}
