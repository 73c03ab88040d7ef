/*
 * Drives the main home screen. It keeps one UI state and turns UI events into data loads or into
 * navigation and message effects. Start runs the profile, tasks, processes and optional awards
 * loads in parallel, and Refresh runs them again before clearing its flag. Each load first posts a
 * loading state, then posts either mapped data or a UiError, and failures are also sent to the
 * user actions logger. Whether the selected store is the user's main one decides which blocks
 * load, and that choice is stored in the store info provider and read again on each check.
 */
package ru.x5.una.features.main.presentation.v2

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.awards.domain.model.AwardGroup
import ru.x5.una.features.awards.domain.useCase.FetchAwardGroupsUseCase
import ru.x5.una.features.awards.presentation.model.mapper.UiAwardGroupMapper
import ru.x5.una.features.awards.presentation.model.mapper.UiAwardMapper
import ru.x5.una.features.awards.presentation.screen.AwardsScreenData
import ru.x5.una.features.employees.common.domain.model.EmployeeOnTodayShiftState
import ru.x5.una.features.employees.profile.domain.useCase.FetchUserProfileShortenedUseCase
import ru.x5.una.features.main.domain.GetUserUpcomingTasksV2UseCase
import ru.x5.una.features.main.presentation.R
import ru.x5.una.features.main.presentation.model.UiStoreInfo
import ru.x5.una.features.main.presentation.model.UiUserInfo
import ru.x5.una.features.main.presentation.model.UiUserOnTodayShiftState
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTask
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTaskMapper
import ru.x5.una.features.main.presentation.v2.model.AwardsState
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEffect
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEvent
import ru.x5.una.features.main.presentation.v2.model.MainV2UiState
import ru.x5.una.features.main.presentation.v2.model.ProcessesState
import ru.x5.una.features.main.presentation.v2.model.TasksState
import ru.x5.una.features.processes.common.domain.useCase.FetchPrimaryProcessesUseCase
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.common.ui.model.mapper.UiProcessMapper
import ru.x5.una.features.storeselect.presentation.StoreSelectResult
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.domain.useCase.GetAdministrationTasksCountersUseCase
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType
import ru.x5.una.ui.utils.error.UiError

/**
 * Implements AnalyticsDelegate by forwarding both postAnalyticsEvent overloads to
 * analyticsDelegate. State changes go through postUiState, which receives the previous state and
 * returns the next one.
 */
class MainV2ViewModel: BaseScreenViewModel<MainV2UiState, MainV2UiEvent, MainV2UiEffect>(
    initialUiState = MainV2UiState()
), AnalyticsDelegate {
    /**
     * Every analytics event posted from this screen is tagged with the UNA_MAIN_V2 category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.UNA_MAIN_V2)

    /**
     * Injected lazily and used only to read string resources: error titles and the five-post block
     * message.
     */
    private val context: Context by inject()

    /**
     * These dependencies are taken with scope.get() during construction, so each must be
     * resolvable in the view model's scope before the object exists. The user actions logger below
     * is the only lazy one.
     */
    private val fetchUserProfileShortenedUseCase: FetchUserProfileShortenedUseCase = scope.get()

    private val storeInfoProvider: StoreInfoProvider = scope.get()
    private val getUserUpcomingTasksUseCase: GetUserUpcomingTasksV2UseCase = scope.get()
    private val getAdministrationTasksCountersUseCase: GetAdministrationTasksCountersUseCase = scope.get()
    private val userPermissionProvider: UserPermissionProvider = scope.get()
    private val fetchAwardGroupsUseCase: FetchAwardGroupsUseCase = scope.get()
    private val fetchPrimaryProcessesUseCase: FetchPrimaryProcessesUseCase = scope.get()

    /**
     * Award groups from the last successful fetch, kept in grouped form for the awards screen. It
     * is null after a failed fetch, while a fetch is running, and before any fetch.
     */
    private var awardGroups: List<AwardGroup>? = null
    /**
     * Domain tasks from the last successful employee task load. A task click is resolved against
     * this list, so an id that is not in it is ignored.
     */
    private var userUpcomingTasks: List<Task> = emptyList()

    /**
     * Read once at construction, so a permission change afterwards is not seen by this instance.
     * The loads and the profile data click all use this cached value.
     */
    private val isAwardsGranted = userPermissionProvider.isGranted(UnaPermissionType.ACHIEVEMENT_VIEW)

    private val userActionsLogger: UserActionsLogger by scope.inject()

    /**
     * Init posts only the achievements flag and the header store. No data is fetched until a Start
     * event arrives.
     */
    init {
        postUiState { prevUiState ->
            prevUiState.copy(
                isAchievementsGranted = isAwardsGranted
            )
        }
        loadStoreInfo()
    }

    /**
     * Sends each event to exactly one handler. Init and Start both mark MAIN as the current logger
     * screen, but only Start triggers the loads.
     */
    override fun handleUiEvent(uiEvent: MainV2UiEvent) {
        when (uiEvent) {
            is MainV2UiEvent.Start -> onStart()
            is MainV2UiEvent.Init -> onInit()
            is MainV2UiEvent.Refresh -> onRefresh(uiEvent)

            is MainV2UiEvent.AllTasksClick -> onAllTasksClick()
            is MainV2UiEvent.AllProcessesClick -> onAllProcessesClick()
            is MainV2UiEvent.TasksReloadClick -> onTasksReloadClick()
            is MainV2UiEvent.PlaygroundClick -> postUiEffect(MainV2UiEffect.Playground)
            is MainV2UiEvent.AddTaskClick -> onAddTaskClick()
            is MainV2UiEvent.AdministrationTasksClick -> onAdministrationTasksClick()
            is MainV2UiEvent.EmployeeTasksClick -> onEmployeeTasksClick()
            is MainV2UiEvent.ProcessReloadClick -> onProcessesReloadClick()
            is MainV2UiEvent.TaskClick -> onTaskClick(uiEvent)
            is MainV2UiEvent.ProcessClick -> onProcessClick(uiEvent)
            is MainV2UiEvent.SearchClick -> onSearchClick()
            is MainV2UiEvent.ProfileClick -> onProfileClick()
            is MainV2UiEvent.StoreTeamClick -> onStoreTeamClick()
            is MainV2UiEvent.ProfileDataClick -> handleProfileDataClick()
            // This event is matched by equality rather than by type, unlike the branches around
            // it.
            MainV2UiEvent.ChooseStore -> handleChooseStore()
            is MainV2UiEvent.UpdateStore -> handleUpdateStore(uiEvent.newStore)
        }
    }

    private fun onInit() {
        // Later user action events are attributed to the main screen once this is set.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.MAIN)
    }

    private fun onEmployeeTasksClick() {
        userActionsLogger.send(
            newEvent = UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.TASKS_LIST_EMPLOYEE_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        // The click is recorded in both channels, the user actions logger and analytics, before
        // the effect navigates away.
        postAnalyticsEvent(MainV2AnalyticEvents.EMPLOYEE_TASKS_CLICK.eventName)
        postUiEffect(MainV2UiEffect.TaskGroups)
    }

    private fun onAdministrationTasksClick() {
        userActionsLogger.send(
            newEvent = UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.TASKS_LIST_ADMIN_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        postAnalyticsEvent(MainV2AnalyticEvents.ADMINISTRATION_TASKS_CLICK.eventName)
        // The administration branch opens the Tasks effect with a fixed argument, while the
        // employee branch opens task groups.
        postUiEffect(MainV2UiEffect.Tasks(1))
    }

    private fun onAddTaskClick() {
        postAnalyticsEvent(MainV2AnalyticEvents.CREATE_TASK_CLICK.eventName)
        userActionsLogger.send(
            newEvent = UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.NEW_TASK_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        postUiEffect(MainV2UiEffect.CreateTask)
    }

    private fun onTaskClick(uiEvent: MainV2UiEvent.TaskClick) {
        // Placeholder rows shown while tasks load are not in userUpcomingTasks, so clicking one
        // returns here without an effect. The task type comes from the domain task because the
        // effect needs it.
        val item = userUpcomingTasks.find { it.id == uiEvent.taskId } ?: return
        postUiEffect(MainV2UiEffect.Task(taskId = item.id, taskType = item.type))
    }

    private fun onAllProcessesClick() {
        postAnalyticsEvent(MainV2AnalyticEvents.ALL_PROCESSES_CLICK.eventName)
        userActionsLogger.send(
            newEvent = UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.PROCESSES_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        postUiEffect(MainV2UiEffect.Processes)
    }

    private fun onAllTasksClick() {
        postAnalyticsEvent(MainV2AnalyticEvents.ALL_TASKS_CLICK.eventName)
        // Unlike search, processes or task creation, this click and the profile and store team
        // clicks post only analytics and no user action event.
        postUiEffect(MainV2UiEffect.TaskGroups)
    }

    private fun onStoreTeamClick() {
        postAnalyticsEvent(MainV2AnalyticEvents.STORE_TEAM_CLICK.eventName)
        postUiEffect(MainV2UiEffect.StoreTeam)
    }

    private fun onSearchClick() {
        postAnalyticsEvent(MainV2AnalyticEvents.SEARCH_CLICK.eventName)
        userActionsLogger.send(
            newEvent = UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.SEARCH_ON_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        postUiEffect(MainV2UiEffect.Search)
    }

    private fun onProfileClick() {
        postAnalyticsEvent(MainV2AnalyticEvents.PROFILE_CLICK.eventName)
        postUiEffect(MainV2UiEffect.Profile)
    }

    /**
     * The flag from the event is posted first. When it is true, the coroutine waits for all loads
     * and then clears the flag. When it is false, nothing is loaded and the flag simply stays
     * false.
     */
    private fun onRefresh(uiEvent: MainV2UiEvent.Refresh) {
        launch {
            postUiState { prevUiState -> prevUiState.copy(isRefreshing = uiEvent.isRefreshing) }
            if (uiEvent.isRefreshing) {
                refreshSupervised()
                postUiState { prevUiState -> prevUiState.copy(isRefreshing = false) }
            }
        }
    }

    /**
     * Repeats only the tasks load. Because loadTasks returns early on a secondary store, the click
     * has no effect there.
     */
    private fun onTasksReloadClick() {
        launch {
            loadTasks()
        }
    }

    private fun onProcessesReloadClick() {
        launch {
            loadProcesses()
        }
    }

    /**
     * Each Start launches a fresh set of loads, so repeated Start events can run loads
     * concurrently with earlier ones. In that case the last state posted wins.
     */
    private fun onStart(): Job = launch {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.MAIN)
        startSupervised()
    }

    /**
     * supervisorScope keeps one failed load from cancelling its siblings, and it returns only
     * after all of them finish. Awards load only with their permission. Shortly after the start the
     * home is told whether a secondary store shows statistics only.
     */
    private suspend fun startSupervised() = supervisorScope {
        launch { loadProcesses() }
        if (isAwardsGranted) launch { loadAwardGroups() }
        launch { loadProfile() }
        launch { loadTasks() }
        launch {
            // The effect is posted after the loads have been launched but without waiting for
            // them. The store check is evaluated when the delay ends.
            delay(100L)
            postUiEffect(MainV2UiEffect.ShowOnlyStatistics(!isMainStore()))
        }
    }

    /**
     * Returns after all its loads have finished (awards only with their permission), which is why
     * onRefresh can clear the refreshing flag right after this call.
     */
    private suspend fun refreshSupervised() = supervisorScope {
        launch { loadProfile() }
        if (isAwardsGranted) launch { loadAwardGroups() }
        launch { loadTasks() }
        launch { loadProcesses() }
    }

    /**
     * On a secondary store the tasks state is left as it was. Unlike the awards permission, the
     * administration permission is read again on every call and decides between the counters view
     * and the employee task list.
     */
    private suspend fun loadTasks() {
        if (!isMainStore()) return

        val administrationPermission = userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ADMINISTRATION_VIEW)
        if (administrationPermission) {
            loadAdministrationTasksCounters()
        } else {
            loadEmployeeTasks()
        }
    }

    private suspend fun loadEmployeeTasks() {
        // Shows TASK_SIZE loading placeholders, which is three rows, before the request. A success
        // replaces them and an error empties the list.
        postUiState { prevUiState ->
            prevUiState.copy(
                tasksState = TasksState.UpcomingTasksState(
                    tasks = List(TASK_SIZE) { UiUserUpcomingTask.createLoadingData() }.toMutableStateList(),
                )
            )
        }
        // The use case is wrapped in runCatching, and getOrNull then turns a failure into null.
        // The code after the error handler relies on that null.
        val runCatching = runCatching { getUserUpcomingTasksUseCase() }
            .handleError { error ->
                if (error.cause is BackendException.BackendHttpException.BackendHttpLockedException) {
                    showHandledError(error = error)
                }
                userActionsLogger.send(
                    newEvent = UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.TASKS_LOADING,
                        event = UserActionEventType.LOADING_TASK_ERROR
                    )
                )
                // The error state replaces the whole tasks state: an empty list, a count of 0, and
                // a UiError with the localized title and the error's message and id.
                postUiState { prevUiState ->
                    prevUiState.copy(
                        tasksState = TasksState.UpcomingTasksState(
                            tasks = mutableStateListOf(),
                            tasksCount = 0,
                            isLoadingError = UiError(
                                title = context.getString(R.string.features_main__load_error),
                                description = error.message,
                                id = error.id
                            )
                        )
                    )
                }
            }.getOrNull()

        if (runCatching != null) {
            // Stored before the state update so that a click on a rendered task can already be
            // resolved.
            userUpcomingTasks = runCatching.tasks
            postUiState { prevUiState ->
                // The loading state may have been replaced meanwhile; keep the current state then
                val tasksState = prevUiState.tasksState as? TasksState.UpcomingTasksState
                    ?: return@postUiState prevUiState

                // Only the tasks, the count and the error are replaced. Any other fields of the
                // current UpcomingTasksState are kept by copy, and the count is taken from the
                // response rather than from the list size.
                val uiTasks = runCatching.tasks.map(UiUserUpcomingTaskMapper).toMutableStateList()
                prevUiState.copy(
                    tasksState = tasksState.copy(
                        tasks = uiTasks,
                        tasksCount = runCatching.tasksCount,
                        isLoadingError = null
                    )
                )
            }
        }
    }

    private suspend fun loadAdministrationTasksCounters() {
        // The loading state replaces any tasks state, including an employee list that was shown
        // earlier.
        postUiState { prevUiState ->
            prevUiState.copy(
                tasksState =
                TasksState.AdministrationTasksState(isLoading = true, loadingError = null),
            )
        }

        val runCatching = runCatching { getAdministrationTasksCountersUseCase() }
            .handleError { error ->
                if (error.cause is BackendException.BackendHttpException.BackendHttpLockedException) {
                    showHandledError(error = error)
                }
                userActionsLogger.send(
                    newEvent = UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.TASKS_LOADING,
                        event = UserActionEventType.LOADING_TASK_ERROR
                    )
                )
                postUiState { prevUiState ->
                    prevUiState.copy(
                        tasksState = TasksState.AdministrationTasksState(
                            isLoading = false,
                            loadingError = UiError(
                                title = context.getString(R.string.features_main__load_error),
                                description = error.message,
                                id = error.id
                            )
                        ),
                    )
                }
            }.getOrNull()

        if (runCatching != null) {
            // If the tasks state is no longer of the administration kind when the result arrives,
            // the counters are dropped. Otherwise the administration and employee values fill the
            // two counters and the loading flag is cleared.
            postUiState { prevUiState ->
                val tasksState = prevUiState.tasksState as? TasksState.AdministrationTasksState
                    ?: return@postUiState prevUiState

                prevUiState.copy(
                    tasksState =
                    tasksState.copy(
                        administrationTasksCount = runCatching.administration,
                        employeeTasksCount = runCatching.employee,
                        isLoading = false,
                        loadingError = null,
                    ),
                )
            }
        }
    }

    /**
     * On a secondary store nothing is posted, so whatever processes state existed stays on screen.
     */
    private suspend fun loadProcesses() {
        if (!isMainStore()) return

        // A new ProcessesState is built instead of a copy, so previously loaded processes
        // disappear while loading. Its other fields take their constructor defaults.
        postUiState {
            it.copy(
                processesState = ProcessesState(isLoading = true)
            )
        }
        val runCatching = runCatching { fetchPrimaryProcessesUseCase() }
            .handleError { error ->
                userActionsLogger.send(
                    newEvent = UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.PROCESSES_LOADING,
                        event = UserActionEventType.LOADING_PROCESSES_ERROR
                    )
                )
                postUiState { prevUiState ->
                    prevUiState.copy(
                        processesState = ProcessesState(
                            isLoading = false,
                            loadingError = UiError(
                                title = context.getString(R.string.features_main__load_error),
                                description = error.message,
                                id = error.id
                            )
                        ),
                    )
                }
            }.getOrNull()

        // A success also builds a fresh ProcessesState with only the processes set, so the loading
        // flag and the error take their constructor defaults.
        if (runCatching != null) {
            postUiState { prevUiState ->
                val processes = runCatching.map(UiProcessMapper).toMutableStateList()
                prevUiState.copy(
                    processesState = ProcessesState(
                        processes = processes
                    ),
                )
            }
        }
    }

    private suspend fun loadAwardGroups() {
        // Cleared first so that a profile data click during a fetch, or after a failed one, passes
        // null groups to the awards screen.
        awardGroups = null

        // Unlike tasks and processes, a secondary store gets an explicit empty, non-loading awards
        // state here, with nothing fetched.
        if (!isMainStore()) {
            postUiState { prevUiState ->
                prevUiState.copy(
                    awardsState = AwardsState(
                        awards = mutableStateListOf(),
                        isLoading = false,
                        loadingError = null
                    )
                )
            }
            return
        }

        postUiState { prevUiState ->
            prevUiState.copy(
                awardsState = AwardsState(
                    awards = mutableStateListOf(),
                    isLoading = true,
                    loadingError = null
                )
            )
        }
        val runCatching = runCatching { fetchAwardGroupsUseCase() }
            .handleError { error ->
                userActionsLogger.send(
                    newEvent = UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.AWARDS_LOADING,
                        event = UserActionEventType.LOADING_AWARDS_ERROR
                    )
                )
                postUiState { prevUiState ->
                    prevUiState.copy(
                        awardsState = AwardsState(
                            awards = mutableStateListOf(),
                            isLoading = false,
                            loadingError = UiError(
                                title = context.getString(R.string.features_main__load_error),
                                description = error.message,
                                id = error.id
                            )
                        ),
                    )
                }
            }.getOrNull()

        if (runCatching != null) {
            // The grouped result is kept for the awards screen, while the state below receives a
            // flat list.
            awardGroups = runCatching
            postUiState { prevUiState ->
                val awards = runCatching
                    .flatMap { it.awards.map(UiAwardMapper) }
                    .toMutableStateList()
                prevUiState.copy(
                    awardsState = AwardsState(
                        awards = awards,
                        isLoading = false,
                        loadingError = null
                    ),
                )
            }
        }
    }

    private fun handleProfileDataClick() {
        // With the awards permission the awards screen opens with the cached groups mapped, or
        // with null if none are cached. Without the permission the profile opens instead. This
        // check ignores whether the current store is the main one.
        if (isAwardsGranted) {
            val awardGroups = awardGroups?.map(UiAwardGroupMapper)
            val screenData = AwardsScreenData(awardGroups)
            postUiEffect(MainV2UiEffect.Awards(screenData))
        } else {
            postUiEffect(MainV2UiEffect.Profile)
        }
    }

    private fun handleChooseStore() {
        // If the state has no store, the click does nothing. The state has no store when the
        // manage permission was missing at init or the provider returned nothing.
        postUiEffect(MainV2UiEffect.StoreSelect(uiState.value.store?.id ?: return))
    }

    private fun handleUpdateStore(newStore: StoreSelectResult) {
        // Without stored store info the selection is ignored, and neither the provider nor the UI
        // changes.
        val storeInfo = storeInfoProvider.get() ?: return

        // Only selectedStore is replaced. The info's own id stays unchanged, and isMainStore
        // compares against it.
        storeInfoProvider.set(storeInfo.copy(
            selectedStore = StoreInfo.SelectedStoreInfo(
                id = newStore.id,
                sapCode = newStore.sapCode,
                name = newStore.name,
            ),
        ))

        // Evaluated after the provider update so it reflects the new selection. For example, with
        // an own store id of 10, choosing id 10 keeps full mode and achievements follow the
        // permission. Choosing id 12 sets onlyStatistics and hides achievements. No loads are
        // rerun here.
        val isMainStore = isMainStore()
        postUiState { prevUiState ->
            prevUiState.copy(
                store = UiStoreInfo(id = newStore.id, name = newStore.name ?: ""),
                onlyStatistics = !isMainStore,
                isAchievementsGranted = isAwardsGranted && isMainStore
            )
        }
    }

    // The selected store is the main one unless the user may manage other stores and picked a different one
    private fun isMainStore(): Boolean {
        // Without the permission to manage stores, every store counts as main, and the same holds
        // when no store info is stored.
        if (!userPermissionProvider.isGranted(MainUserPermissionType.MAIN_MANAGE_STORES_FROM_MY_GROUPS)) return true
        val storeInfo = storeInfoProvider.get() ?: return true

        return storeInfo.selectedStore.id == storeInfo.id
    }

    private fun onProcessClick(uiEvent: MainV2UiEvent.ProcessClick) {
        // Maps each UI process type to its own navigation effect. Because the when is used as an
        // expression with no else branch, it must cover every UiProcessType, so a new type needs a
        // branch here.
        val uiEffect = when (uiEvent.processType) {
            UiProcessType.QUALITY_HOUR -> MainV2UiEffect.Process.QualityHour
            UiProcessType.MARKDOWN -> MainV2UiEffect.Process.Markdown
            UiProcessType.WRITE_OFF_MRM -> MainV2UiEffect.Process.WriteOffMrm
            UiProcessType.WRITE_OFF -> MainV2UiEffect.Process.WriteOffGk
            UiProcessType.POST_PRODUCTS -> MainV2UiEffect.Process.PostProducts
            UiProcessType.MARKDOWN_INDIGO -> MainV2UiEffect.Process.MarkdownIndigo
            UiProcessType.INVENTORY -> MainV2UiEffect.Process.Inventory
            UiProcessType.ACTS_DISAGREEMENT -> MainV2UiEffect.Process.ActsDisagreement
            UiProcessType.SEAL_CONTROL -> MainV2UiEffect.Process.SealControl
            UiProcessType.ACCEPTANCE -> MainV2UiEffect.Process.Acceptance
            UiProcessType.MANUFACTURE -> MainV2UiEffect.Process.Manufacture
            UiProcessType.FIVE_POST -> MainV2UiEffect.Process.FivePost
            UiProcessType.PALLET_SORTING_RC -> MainV2UiEffect.Process.PalletSortingRc
            UiProcessType.POST_RC -> MainV2UiEffect.Process.PostRc
            UiProcessType.MANAGE_RC -> MainV2UiEffect.Process.ManageRc
            UiProcessType.INNER_MARKING -> MainV2UiEffect.Process.InnerMarking
            UiProcessType.RETURN_AND_RELOCATION -> MainV2UiEffect.Process.ReturnAndRelocation
            UiProcessType.MAIN_CASH_BOX -> MainV2UiEffect.Process.MainCashBox
            UiProcessType.BASKET_PRODUCTS -> MainV2UiEffect.Process.BasketProducts
            UiProcessType.PRICE_TAGS_VERIFICATION -> MainV2UiEffect.Process.PriceTagsVerification
            UiProcessType.EXPIRATION_DATES_CALCULATOR -> MainV2UiEffect.Process.ExpirationDatesCalculator
            UiProcessType.PROMO_LIST -> MainV2UiEffect.Process.PromoList
            UiProcessType.SHOP_EQUIPMENT_REGISTRY -> MainV2UiEffect.Process.ShopEquipmentRegistry
            UiProcessType.PLANOGRAM_LIST -> MainV2UiEffect.Process.PlanogramList
            UiProcessType.PERSONAL_SALES -> MainV2UiEffect.Process.PersonalSales
            UiProcessType.CHECK_EXPIRATION_DATES -> MainV2UiEffect.Process.CheckExpirationDates
        }

        handleOnProcessClick(uiEffect)
    }

    /**
     * FivePost is never navigated to. A message from resources is shown instead, and every other
     * process effect is posted unchanged.
     */
    private fun handleOnProcessClick(effect: MainV2UiEffect.Process) = when (effect) {
        MainV2UiEffect.Process.FivePost -> {
            postMessageUiEffect(
                MessageUiEffect(text = context.getString(R.string.features_main__five_post_block_message))
            )
        }

        else -> postUiEffect(effect)
    }

    /**
     * Only users allowed to manage stores get a store in the header. That store comes from the
     * info's own id and name, not from the selected store; a missing id becomes -1 and a missing
     * name becomes an empty string.
     */
    private fun loadStoreInfo() {
        if (!userPermissionProvider.isGranted(MainUserPermissionType.MAIN_MANAGE_STORES_FROM_MY_GROUPS)) return
        val storeInfo = storeInfoProvider.get() ?: return

        postUiState { prevUiState ->
            prevUiState.copy(
                store = UiStoreInfo(id = storeInfo.id ?: -1L, name = storeInfo.name ?: ""),
            )
        }
    }

    private suspend fun loadProfile() {
        // Placeholder user info is shown while the shortened profile loads.
        postUiState { prevUiState ->
            prevUiState.copy(userInfo = UiUserInfo.createLoadingData())
        }
        val runCatching = runCatching {
            fetchUserProfileShortenedUseCase()
        }
            .handleError {
                userActionsLogger.send(
                    newEvent = UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.WORK_SHIFT_LOADING,
                        event = UserActionEventType.LOADING_WORK_SHIFT_ERROR
                    )
                )
                postUiState { prevUiState ->
                    prevUiState.copy(userInfo = UiUserInfo(isLoadingData = false))
                }
            }
            .getOrNull()

        if (runCatching != null) {
            postUiState { prevUiState ->
                val onTodayShiftState = when (runCatching.onTodayShiftState) {
                    EmployeeOnTodayShiftState.NOT_ON_SHIFT -> UiUserOnTodayShiftState.NOT_ON_SHIFT
                    EmployeeOnTodayShiftState.ON_SHIFT -> UiUserOnTodayShiftState.ON_SHIFT
                }
                // The photo, the names and the shift state are taken straight from the profile,
                // and the loading flag is cleared.
                val uiUserInfo = UiUserInfo(
                    photoUrl = runCatching.photo,
                    username = runCatching.username,
                    firstName = runCatching.firstName,
                    lastName = runCatching.lastName,
                    state = onTodayShiftState,
                    isLoadingData = false,
                )
                prevUiState.copy(userInfo = uiUserInfo)
            }
        }
    }

    /**
     * Both overloads forward unchanged, so the category set on the delegate applies to every event
     * from this class.
     */
    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }

    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    companion object {
        /**
         * Number of placeholder task rows shown while the employee tasks load.
         */
        private const val TASK_SIZE = 3
    }
}
