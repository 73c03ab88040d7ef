/*
 * Drives the awards screen. handleUiEvent sends each event to a handler that posts new state, UI
 * effects or analytics. Award groups come either ready-made in the Init screen data or from the
 * fetch use case, which are mapped to UI models. The awardGroups field keeps the last loaded list
 * so that award clicks can be resolved by id; every load clears it first. Pull-to-refresh raises
 * the indicator at once, waits REFRESH_DELAY ms and then reloads while the old list stays on
 * screen.
 */
package ru.x5.una.features.awards.presentation.screen

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.awards.domain.useCase.FetchAwardGroupsUseCase
import ru.x5.una.features.awards.presentation.AwardsAnalyticEvents
import ru.x5.una.features.awards.presentation.R
import ru.x5.una.features.awards.presentation.model.UiAwardGroup
import ru.x5.una.features.awards.presentation.model.mapper.UiAwardGroupMapper
import ru.x5.una.features.awards.presentation.screen.model.AwardsUiEffect
import ru.x5.una.features.awards.presentation.screen.model.AwardsUiEvent
import ru.x5.una.features.awards.presentation.screen.model.AwardsUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.ui.utils.error.UiError

private const val REFRESH_DELAY = 500L

class AwardsViewModel :
    BaseScreenViewModel<AwardsUiState, AwardsUiEvent, AwardsUiEffect>(AwardsUiState()),
    AnalyticsDelegate {

    /**
     * Lookup source for handleAwardClick; null before the first load and while any load is
     * running.
     */
    private var awardGroups: List<UiAwardGroup>? = null

    /**
     * Both postAnalyticsEvent overrides forward to this delegate, so every event carries the
     * awards category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.UNA_AWARDS)

    private val context: Context by inject()
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Taken from the scope when the view model is built, while context and the logger are resolved
     * lazily through inject.
     */
    private val fetchAwardGroupsUseCase: FetchAwardGroupsUseCase = scope.get()

    override fun handleUiEvent(uiEvent: AwardsUiEvent) {
        when (uiEvent) {
            is AwardsUiEvent.Init -> handleInit(uiEvent)
            is AwardsUiEvent.BackClick -> handleBackClick()
            is AwardsUiEvent.RetryLoad -> handleRetryLoad()
            is AwardsUiEvent.RefreshStateChange -> handleRefreshStateChange(uiEvent)
            is AwardsUiEvent.AwardClick -> handleAwardClick(uiEvent)
        }
    }

    /**
     * Marks the current screen for user-action logging and records the screen-open analytics event
     * before any data is shown.
     */
    private fun handleInit(uiEvent: AwardsUiEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.AWARDS)
        postAnalyticsEvent(AwardsAnalyticEvents.MainScreenEvent.AWARDS_CLICK.eventName)

        // When groups come with the screen data they are shown as they are and no fetch runs;
        // otherwise a load is started.
        if (uiEvent.awardsScreenData.awardGroups != null) {
            awardGroups = uiEvent.awardsScreenData.awardGroups
            postUiState { prevUiState ->
                prevUiState.copy(
                    awardGroups = uiEvent.awardsScreenData.awardGroups.toMutableStateList(),
                    isLoading = false,
                    loadingError = null
                )
            }
        } else {
            launch { loadAwardGroups() }
        }
    }

    private fun handleBackClick() {
        postUiEffect(AwardsUiEffect.Back)
    }

    /**
     * With isRefreshing false the list and error are cleared and the full loader is shown. With
     * true the current list and error stay visible under the refresh indicator. Both outcomes
     * reset isRefreshing to false.
     */
    private suspend fun loadAwardGroups(isRefreshing: Boolean = false) {
        // Cleared so that clicks made during the load find nothing to match against.
        awardGroups = null
        postUiState { prevUiState ->
            prevUiState.copy(
                awardGroups = if (isRefreshing) prevUiState.awardGroups else null,
                isLoading = !isRefreshing,
                loadingError = if (isRefreshing) prevUiState.loadingError else null
            )
        }

        runCatching {
            fetchAwardGroupsUseCase()
        }.handleError { error ->
            userActionsLogger.send(
                UserActionEvent(
                    UserActionEventLevel.ERROR,
                    UserAction.AWARDS_CLICK,
                    UserActionEventType.LOADING_AWARDS_ERROR
                )
            )

            // On failure the list becomes empty and an error is shown with a localized title plus
            // the error's message and id. The failure is also sent to the user-actions logger.
            postUiState { prevUiState ->
                prevUiState.copy(
                    awardGroups = mutableStateListOf(),
                    isLoading = false,
                    loadingError = UiError(
                        title = context.getString(
                            R.string.features_awards__failed_to_load_awards
                        ),
                        description = error.message,
                        id = error.id
                    ),
                    isRefreshing = false
                )
            }
        }.onSuccess { newAwardGroups ->
            awardGroups = newAwardGroups.map(UiAwardGroupMapper)
            postUiState { prevUiState ->
                prevUiState.copy(
                    awardGroups = awardGroups!!.toMutableStateList(),
                    isLoading = false,
                    loadingError = null,
                    isRefreshing = false
                )
            }
        }

    }

    private fun handleRetryLoad() {
        launch { loadAwardGroups() }
    }

    /**
     * The state flag follows the event at once, and only refresh = true starts a reload. For
     * example, a pull sets isRefreshing to true, the load starts 500 ms later, and its result sets
     * the flag back to false.
     */
    private fun handleRefreshStateChange(uiEvent: AwardsUiEvent.RefreshStateChange) {
        postUiState { prevUiState -> prevUiState.copy(isRefreshing = uiEvent.refresh) }

        if (uiEvent.refresh) {
            launch {
                delay(REFRESH_DELAY)
                loadAwardGroups(isRefreshing = true)
            }
        }
    }

    /**
     * Flattens every group's awards, treating null lists as empty, and takes the first award with
     * the clicked id. For example, with groups [1, 2] and [3], a click on 3 posts analytics and
     * opens award 3. An unknown id or a null cache does nothing.
     */
    private fun handleAwardClick(uiEvent: AwardsUiEvent.AwardClick) {
        awardGroups?.let { groups ->
            groups.flatMap { it.awards.orEmpty() }.firstOrNull { it.id == uiEvent.awardId }
                ?.let { award ->
                    postAnalyticsEvent(AwardsAnalyticEvents.AwardsScreenEvent.AWARDS_CLICK.eventName)
                    postUiEffect(AwardsUiEffect.Award(award))
                }
        }
    }

    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
