/*
 * Drives the main screen by turning UI events into one-shot effects or into coroutines that load
 * the short user profile and the upcoming tasks into MainUiState through postUiState.
 * Navigation-style handlers only post an effect, some with an analytics event or a home-enter log
 * first. The profile and task loads run in separate coroutines, so their results arrive in either
 * order and each writes only its own fields. The mapped task list is also kept in a private field
 * so a task click can be turned into an id and type. Pull-to-refresh sets isRefreshing, reloads
 * both without placeholders, and clears the flag after a delay.
 */
package ru.x5.una.features.main.presentation.screen

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.home.ui.HomeAnalyticEvents
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.employees.common.domain.model.EmployeeOnTodayShiftState
import ru.x5.una.features.employees.profile.domain.useCase.FetchUserProfileShortenedUseCase
import ru.x5.una.features.main.domain.GetUserUpcomingTasksUseCase
import ru.x5.una.features.main.domain.GetWrsPortalUseCase
import ru.x5.una.features.main.presentation.MainAnalyticEvents
import ru.x5.una.features.main.presentation.R
import ru.x5.una.features.main.presentation.model.UiUserInfo
import ru.x5.una.features.main.presentation.model.UiUserOnTodayShiftState
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTask
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTaskMapper
import ru.x5.una.features.main.presentation.screen.model.MainUiEffect
import ru.x5.una.features.main.presentation.screen.model.MainUiEvent
import ru.x5.una.features.main.presentation.screen.model.MainUiState
import ru.x5.una.loggers.homeEnter.logger.HomeEnterLogger
import ru.x5.una.loggers.homeEnter.logger.model.EventType
import ru.x5.una.ui.utils.error.UiError

/**
 * Количество загружаемых задач
 */
private const val LOADING_TASKS_COUNT = 2

/**
 * Задержка перед отображением состояния обновления страницы
 */
private const val REFRESH_DELAY = 500L

class MainViewModel : BaseScreenViewModel<MainUiState, MainUiEvent, MainUiEffect>(MainUiState()),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.UNA_MAIN) {

    /**
     * Each dependency is resolved through Koin's inject delegate on first use; context is only
     * used here to read the task-load error text.
     */
    private val context: Context by inject()
    private val homeEnterLogger: HomeEnterLogger by inject()
    private val fetchUserProfileShortenedUseCase: FetchUserProfileShortenedUseCase by inject()
    private val getUserUpcomingTasksUseCase: GetUserUpcomingTasksUseCase by inject()
    private val getWrsPortalUseCase: GetWrsPortalUseCase by inject()

    /**
     * Last successfully mapped task list that handleTaskClick searches; it stays empty until a
     * load succeeds and keeps the old tasks after a failed reload, even though the UI list is then
     * null.
     */
    private var userUpcomingTasks = emptyList<UiUserUpcomingTask>()

    /**
     * Routes each event to its handler; handlers that load data start coroutines and return at
     * once.
     */
    override fun handleUiEvent(uiEvent: MainUiEvent) {
        when (uiEvent) {
            is MainUiEvent.Init -> handleInit()
            is MainUiEvent.Resume -> handleResume()
            is MainUiEvent.RefreshChange -> handleRefreshChange(uiEvent)
            is MainUiEvent.PlaygroundClick -> handlePlaygroundClick()
            is MainUiEvent.PrintQueueClick -> handlePrintQueueClick()
            is MainUiEvent.UserProfileClick -> handleUserProfileClick()
            is MainUiEvent.TaskClick -> handleTaskClick(uiEvent)
            is MainUiEvent.ReturnClick -> handleReturnClick()
            is MainUiEvent.SearchClick -> handleSearchClick()
            is MainUiEvent.StoreTeamClick -> handleStoreTeamClick()
            is MainUiEvent.RetryLoadTasks -> handleRetryLoadTasks()
            is MainUiEvent.OpenWrsSite -> handleOpenWrsSite()
            is MainUiEvent.OpenWrsApp -> handleOpenWrsApp()
        }
    }

    private fun handleOpenWrsApp() {
        postAnalyticsEvent(MainAnalyticEvents.MainScreenEvent.MOVE_TO_WRS_EXPLOITATION.eventName)
        postUiEffect(MainUiEffect.OpenWrsApp)
    }

    /**
     * Only logs the home-enter event; data is loaded on Resume instead, so it reloads each time
     * the screen resumes.
     */
    private fun handleInit() {
        homeEnterLogger.send(EventType.TO_UNA_ENTER)
    }

    private fun handleResume() {
        // Profile and tasks load concurrently in separate coroutines, each updating only its own
        // part of the state.
        launch { loadProfile(showLoadingData = true) }
        launch { loadUserUpcomingTasks(showLoadingData = true) }
    }

    /**
     * A retry shows the placeholder rows again and clears the previous error before reloading.
     */
    private fun handleRetryLoadTasks() = launch {
        loadUserUpcomingTasks(showLoadingData = true)
    }

    /**
     * With showLoadingData a loading placeholder replaces the profile first; refresh passes false
     * so the current profile stays visible until the response arrives.
     */
    private suspend fun loadProfile(showLoadingData: Boolean) {
        if (showLoadingData) postUiState { it.copy(userInfo = UiUserInfo.createLoadingData()) }
        // Exceptions from the use case are captured by runCatching; the error branch replaces
        // userInfo with a default UiUserInfo whose loading flag is off, so the placeholder does
        // not stay on screen.
        runCatching { fetchUserProfileShortenedUseCase() }
            .handleError {
                postUiState { prevUiState ->
                    prevUiState.copy(userInfo = UiUserInfo(isLoadingData = false))
                }
            }
            .onSuccess { userProfile ->
                postUiState { prevUiState ->
                    prevUiState.copy(
                        userInfo = UiUserInfo(
                            photoUrl = userProfile.photo,
                            username = userProfile.username,
                            firstName = userProfile.firstName,
                            lastName = userProfile.lastName,
                            state = when (userProfile.onTodayShiftState) {
                                // Every shift state other than ON_SHIFT is shown as not on shift.
                                EmployeeOnTodayShiftState.ON_SHIFT -> UiUserOnTodayShiftState.ON_SHIFT
                                else -> UiUserOnTodayShiftState.NOT_ON_SHIFT
                            },
                            isLoadingData = false,
                        )
                    )
                }
            }
    }

    /**
     * The site effect and its analytics event are only posted when the use case returns a
     * non-empty address; otherwise the click does nothing.
     */
    private fun handleOpenWrsSite() = launch {
        val res = getWrsPortalUseCase()
        if (res != "") {
            postAnalyticsEvent(HomeAnalyticEvents.HomeScreenEvent.MOVE_TO_WRS_EXPLOITATION.eventName)
            postUiEffect(MainUiEffect.OpenWrsSite(res))
        }
    }

    private suspend fun loadUserUpcomingTasks(showLoadingData: Boolean) {
        if (showLoadingData) postUiState {
            it.copy(
                userUpcomingTasks = buildList {
                    // Placeholder rows, LOADING_TASKS_COUNT of them (two cards), fill the list
                    // while the request runs, and any earlier error is cleared together with them.
                    repeat(LOADING_TASKS_COUNT) { this += UiUserUpcomingTask.createLoadingData() }
                }.toMutableStateList(),
                loadingUserUpcomingTasksError = null
            )
        }
        runCatching { getUserUpcomingTasksUseCase() }
            .handleError {
                // On failure the list becomes null and the error text is set, so the UI shows the
                // error instead of tasks; the userUpcomingTasks field keeps its previous contents.
                postUiState {
                    it.copy(
                        userUpcomingTasks = null,
                        loadingUserUpcomingTasksError = UiError(description = context.getString(R.string.features_main__load_error))
                    )
                }
            }
            .onSuccess {
                // Stored before posting so that task clicks are resolved against the same list the
                // UI is given.
                userUpcomingTasks = it.map(UiUserUpcomingTaskMapper::invoke)
                postUiState { prevUiState ->
                    prevUiState.copy(
                        userUpcomingTasks = userUpcomingTasks.toMutableStateList(),
                        loadingUserUpcomingTasksError = null
                    )
                }
            }
    }

    private fun handleUserProfileClick() {
        postUiEffect(MainUiEffect.UserProfile)
    }

    private fun handleStoreTeamClick() {
        postAnalyticsEvent(MainAnalyticEvents.MainScreenEvent.MOVE_TO_STORE_TEAM.eventName)
        postUiEffect(MainUiEffect.StoreTeam)
    }

    private fun handleSearchClick() {
        postUiEffect(MainUiEffect.Search)
    }

    private fun handleReturnClick() {
        postAnalyticsEvent(MainAnalyticEvents.MainScreenEvent.MOVE_TO_MRM.eventName)
        homeEnterLogger.send(EventType.TO_MRM)
        postUiEffect(MainUiEffect.Return)
    }

    private fun handlePrintQueueClick() {
        postUiEffect(MainUiEffect.PrintQueue)
    }

    private fun handlePlaygroundClick() {
        postUiEffect(MainUiEffect.Playground)
    }

    private fun handleTaskClick(uiEvent: MainUiEvent.TaskClick) {
        // A click on an id missing from the stored list is ignored, with no analytics and no
        // effect.
        val task = userUpcomingTasks.find { it.id == uiEvent.taskId } ?: return
        postAnalyticsEvent(MainAnalyticEvents.MainScreenEvent.MOVE_TO_TASK.eventName)
        postUiEffect(MainUiEffect.Task(task.id, task.type))
    }

    /**
     * The flag is posted first so the indicator follows the gesture; when refresh is false only
     * the flag changes and nothing is loaded.
     */
    private fun handleRefreshChange(uiEvent: MainUiEvent.RefreshChange) {
        postUiState {
            it.copy(
                isRefreshing = uiEvent.refresh
            )
        }
        if (uiEvent.refresh) {
            // Each loader clears isRefreshing after its own load plus REFRESH_DELAY, so the first
            // one to finish hides the indicator even if the other is still loading; with a 200 ms
            // profile load the flag drops about 700 ms after the pull.
            launch {
                loadProfile(showLoadingData = false)
                delay(REFRESH_DELAY)
                postUiState { prevUiState ->
                    prevUiState.copy(isRefreshing = false)
                }
            }
            // Without placeholders the old task list stays visible until the response replaces it
            // or an error sets it to null.
            launch {
                loadUserUpcomingTasks(showLoadingData = false)
                delay(REFRESH_DELAY)
                postUiState { prevUiState ->
                    prevUiState.copy(isRefreshing = false)
                }
            }
        }
    }
}
