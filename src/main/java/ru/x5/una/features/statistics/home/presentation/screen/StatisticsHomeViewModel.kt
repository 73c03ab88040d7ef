/*
 * Turns statistics home screen events into state updates and one-off effects. Init reports the
 * screen to the user-actions logger, and a widget click posts a navigation effect. A refresh
 * request shows the refreshing flag for a fixed time and then clears it.
 */
package ru.x5.una.features.statistics.home.presentation.screen

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiEffect
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiEvent
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation

/**
 * Milliseconds the refreshing flag stays true after a refresh request, before the coroutine resets
 * it.
 */
private const val REFRESH_DELAY = 500L

internal class StatisticsHomeViewModel :
    BaseScreenViewModel<StatisticsHomeUiState, StatisticsHomeUiEvent, StatisticsHomeUiEffect>(
        initialUiState = StatisticsHomeUiState()
    ), KoinComponent {

    /**
     * Resolved lazily from Koin, so the first lookup happens when Init is handled.
     */
    private val userActionsLogger: UserActionsLogger by inject()


    override fun handleUiEvent(uiEvent: StatisticsHomeUiEvent) {
        when (uiEvent) {
            StatisticsHomeUiEvent.Init -> handleInit()
            StatisticsHomeUiEvent.Resume -> handleResume()
            is StatisticsHomeUiEvent.RefreshChange -> handleRefreshChange(uiEvent)
            StatisticsHomeUiEvent.VerificationWidgetClick -> postUiEffect(StatisticsHomeUiEffect.OpenVerificationStatisticDetail)
        }
    }

    private fun handleInit() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.STATISTICS)

    }

    private fun handleResume() {

    }

    /**
     * With refresh true, the flag is set at once and cleared 500 ms later, so the spinner always
     * stops on its own. With false, it is only cleared. Overlapping true requests each start their
     * own timer, and the first one to finish clears the flag.
     */
    private fun handleRefreshChange(uiEvent: StatisticsHomeUiEvent.RefreshChange) {
        postUiState { prevUiState -> prevUiState.copy(isRefreshing = uiEvent.refresh) }
        if (uiEvent.refresh) launch {
            delay(REFRESH_DELAY)
            postUiState { prevUiState -> prevUiState.copy(isRefreshing = false) }
        }
    }


}
