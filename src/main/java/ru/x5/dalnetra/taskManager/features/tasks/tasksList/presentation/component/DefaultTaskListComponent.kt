/*
 * Drives the tasks list screen. It builds the initial state from the screen config, then runs
 * three collectors under one supervisor job: one refreshes paging on reload signals, one appends
 * pages on append signals, and one maps data from the paging subscription into UI state. Most
 * intents, the bakery callbacks and the filter handlers change state and then push a signal into
 * reloadFlow or appendFlow, so each request is built by filtersRequest from the current filters,
 * search query, tab and my-tasks chip. Counters and filter definitions load separately. When a
 * loaded page has only hidden items, the component pulls further pages on its own, up to a small
 * limit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListMyTasksFilterChip
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiConfig
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.runtime.toMutableStateList
import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_taskslist__bakery_task_finished
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_taskslist__icq_survey_rejected
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_taskslist__icq_survey_submitted
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_taskslist__ok
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_taskslist__task_finished
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListPagingData
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListAppendTasksUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListGetCountersUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListRefreshPagingUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListSubscribePagingUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.filters.TasksListGetFiltersUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.analytics.TasksListComponentAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper.TasksListFilterUiMapper
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper.TasksListUiMapper
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListTabsInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

private const val ADMIN_TAB = 0

private const val EMPLOYEE_TAB = 1

/**
 * Page size passed to both the refresh and the append use cases, so every request asks for 10
 * items.
 */
private const val PAGE_SIZE = 10

private const val MAX_HIDDEN_PAGE_APPENDS = 3

private const val SEARCH_INPUT_TIMEOUT = 600L

private const val MIN_QUERY_LENGTH = 2

private const val PERMISSION_AURA_CHECK_SHELF_TASK_V2 = "AURA_CHECK_SHELF_TASK_V2"

@OptIn(ExperimentalUuidApi::class)
private fun generateTestIctTaskId(): String = Uuid.random().toString()

/**
 * Maps the screen config to the first State. Only Archived sets isArchived. Admin and Archived
 * carry their infoCenter, while Employee has none. Only Admin gets a create button type, and the
 * others get NONE. Only Employee gets the my-tasks chip, checked from the start, which makes
 * calculateStoreTasksParam send false until it is toggled.
 */
internal fun TasksListUiConfig.createInitialState() =
    TasksListComponent.State(
        isArchived =
            when (this) {
                is TasksListUiConfig.Admin -> false
                TasksListUiConfig.Employee -> false
                is TasksListUiConfig.Archived -> true
            },
        infoCenter =
            when (this) {
                is TasksListUiConfig.Admin -> infoCenter
                is TasksListUiConfig.Archived -> infoCenter
                TasksListUiConfig.Employee -> null
            },
        typeCreateTaskButton = (this as? TasksListUiConfig.Admin)?.typeCreateTaskButton ?: TypeCreateButton.NONE,
        myTasksFilterChip =
            when (this) {
                TasksListUiConfig.Employee -> TasksListMyTasksFilterChip(isChecked = true)
                else -> null
            },
    )

/**
 * Component behind the tasks list screen. params fixes the mode for its whole life, onRoute is
 * handed to the base screen component, and onResult is stored on each resume and later passed to
 * task creation.
 */
class DefaultTaskListComponent(
    private val params: TasksListUiConfig,
    componentContext: ComponentContext,
    onRoute: (TasksListComponent.Route) -> Unit,
    onResult: (String) -> Unit,
) : DefaultBaseScreenComponent<TasksListComponent.Intent, TasksListComponent.State, TasksListComponent.Effect, TasksListComponent.Route>(componentContext, params.createInitialState(), onRoute),
    TasksListComponent {
    private val rootNavigation by scope.inject<RootNavigation>()
    private val subscribePagingDataUseCase by scope.inject<TasksListSubscribePagingUseCase>()
    private val refreshPagingUseCase by scope.inject<TasksListRefreshPagingUseCase>()
    private val appendTasksUseCase by scope.inject<TasksListAppendTasksUseCase>()
    private val countersUseCase by scope.inject<TasksListGetCountersUseCase>()
    private val filtersUseCase by scope.inject<TasksListGetFiltersUseCase>()
    private val hasPermissionUseCase by scope.inject<HasPermissionUseCase>()
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val analytics by scope.inject<TasksListComponentAnalytics>()
    // Reload and append requests are signals with no replay and a one-slot buffer that drops the
    // oldest entry, so tryEmit never blocks, and a burst of requests while the collector is busy
    // collapses into one pending run. Signals emitted while no collector is subscribed are lost,
    // which is why collectReload adds its own first emission.
    private val reloadFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val appendFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    // Catches failures escaping coroutines launched with it and routes them to handleError, the
    // same path inTryCatch uses by default.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    // Сколько страниц подряд подгружено автоматически из-за того, что все их элементы скрыты.
    private var hiddenPageAppendAttempts = 0

    // Each job is cancelled before it is replaced, so at most one debounce timer, one paging
    // pipeline and one counters load run at a time.
    private var searchJob: Job? = null
    private var pagingJob: Job? = null
    private var countersJob: Job? = null
    // Starts as a no-op and becomes onResult on each resume. Its value at click time is what the
    // task creation effect receives.
    private var onBackToMainWithResult: (String) -> Unit = {}

    // State and collectors are set up in the constructor, and counters are loaded again on every
    // resume, so returning to the screen refreshes the tab numbers.
    init {
        setupLifecycleAnalyticEvents(analytics)
        initComponent()
        doOnResume {
            onBackToMainWithResult = onResult
            loadCounters()
        }
    }

    // Creates tab info only for the Admin config, with empty counters and tab 0 when
    // openAdminTasks is set, or tab 1 otherwise. An existing tabsInfo is kept. Paging starts
    // before reload so the collectors are subscribed. The first refresh then comes from
    // collectReload's onStart, because reload() without arguments only resets state and loads
    // filters.
    private fun initComponent() {
        updateState { state ->
            state.copy(
                tabsInfo = state.tabsInfo ?: when (val config = params) {
                    is TasksListUiConfig.Admin -> {
                        TasksListTabsInfo("", "", if (config.openAdminTasks) 0 else 1)
                    }

                    else -> {
                        null
                    }
                }
            )
        }
        startPaging()
        reload()
    }

    // Loads the admin count and then the employee count one after the other with the current
    // infoCenter, and writes both as strings into tabsInfo. Without tabs, in non-Admin configs,
    // the copy on a null tabsInfo stays null and the numbers are dropped. A failure of either call
    // goes through inTryCatch to handleError and marks the whole screen as failed.
    private fun loadCounters() {
        countersJob?.cancel()
        countersJob = launch(exceptionHandler) {
            inTryCatch {
                val adminTaskCount = countersUseCase.invoke(forAdmin = true, infoCenter = state.value.infoCenter)
                val employeeTaskCount = countersUseCase.invoke(forAdmin = false, infoCenter = state.value.infoCenter)
                updateStateBy {
                    it.copy(
                        tabsInfo = it.tabsInfo?.copy(
                            adminTaskCount = adminTaskCount.toString(),
                            employeeTaskCount = employeeTaskCount.toString(),
                        )
                    )
                }
            }
        }
    }

    // collectLatest drops the handling of an older emission once a newer one arrives. Refresh
    // events go through handlePagingRefreshEvent, which also sets the loading, error and scroll
    // flags. Every other event just replaces the UI paging state. The hidden-page check runs after
    // the state update for each emission.
    internal suspend fun collectPaging(pagingFlow: Flow<TasksListPagingData>) {
        pagingFlow.collectLatest { pagingData ->
            inTryCatch {
                when (pagingData.pagingState.event) {
                    is PagingEvent.Refresh -> handlePagingRefreshEvent(pagingData)
                    else -> updateState { state -> state.copy(pagingState = pagingData.pagingState.toUiState()) }
                }
                requestNextPageIfWholePageHidden(pagingData)
            }
        }
    }

    // Если все элементы пришедшей страницы скрыты, сразу подгружаем следующую (не более 3 раз подряд).
    private fun requestNextPageIfWholePageHidden(pagingData: TasksListPagingData) {
        // A page counts as fully hidden only when the data reports hidden items and no item is
        // left to show. Example with a cursor that keeps returning hidden items: the first such
        // page raises the counter to 1 and requests an append, and the next two raise it to 2 and
        // 3. The fourth arrival hits the limit, logs a warning and ends the walk, so at most three
        // extra pages are fetched.
        val event = pagingData.pagingState.event
        val everythingHidden = pagingData.hasHiddenItems && pagingData.pagingState.items.isEmpty()
        if (!everythingHidden) {
            finishHiddenPageWalk()
            return
        }
        // Подгрузка уже идёт — ждём её результат.
        if (event.isAppendLoading) return
        // Without a next page there is nothing more to walk, and the empty state stays.
        if (!event.hasNextPage()) {
            finishHiddenPageWalk()
            return
        }

        if (hiddenPageAppendAttempts >= 3) {
            logger.w("Гейт фичатоглов вырезал 3 страниц(ы) подряд целиком, автодогрузка остановлена по лимиту: бэкенд отдаёт скрытые типы задач (либо не двигает курсор). Показываем пустое состояние.")
            finishHiddenPageWalk()
            return
        }
        // The counter goes up before the signal so handleAppendError can tell this automatic
        // append from a user-driven one. isResolvingHiddenPages marks the walk in state until it
        // ends.
        hiddenPageAppendAttempts++
        updateStateBy { it.copy(isResolvingHiddenPages = true) }
        appendFlow.tryEmit(Unit)
    }

    /** Завершить обход скрытых страниц. */
    private fun finishHiddenPageWalk() {
        // Resets the counter on every call but writes state only when the flag is set, so ordinary
        // pages cause no extra state update.
        hiddenPageAppendAttempts = 0
        if (state.value.isResolvingHiddenPages) {
            updateStateBy { it.copy(isResolvingHiddenPages = false) }
        }
    }

    // onStart emits once when collection begins, which gives the initial refresh. collectLatest
    // cancels a refresh still running when a new signal comes. filtersRequest is built inside the
    // block, so it uses the state as it is when the signal is handled, not when it was sent.
    internal suspend fun collectReload() {
        reloadFlow.onStart {
            emit(Unit)
        }.collectLatest {
            inTryCatch {
                refreshPagingUseCase(
                    pageSize = PAGE_SIZE,
                    filters = filtersRequest(),
                )
            }
        }
    }

    // Append errors go to handleAppendError instead of the default handler. The request is skipped
    // when the current UI paging event has no next page, so extra append signals at the end of the
    // list do nothing.
    internal suspend fun collectAppend() {
        appendFlow.collectLatest {
            inTryCatch(
                onError = { handleAppendError(it) },
            ) {
                if (!state.value.pagingState.event.hasNextPage()) return@inTryCatch

                appendTasksUseCase.invoke(PAGE_SIZE, filtersRequest())
            }
        }
    }

    // Builds the request from current state. isArchived becomes true or null, never false, and
    // storeTasks and forAdmin come from the helpers below.
    private fun filtersRequest() = TasksListFilterUiMapper.mapToFiltersRequest(
        uiFilters = state.value.filters,
        search = state.value.appBarQuery,
        storeTasks = calculateStoreTasksParam(),
        forAdmin = calculateForAdminParam(),
        isArchived = state.value.isArchived.takeIf { it },
        infoCenter = state.value.infoCenter,
    )

    // The paging flow is obtained before launching. The three collectors run under
    // supervisorScope, so a failure in one does not cancel the others. Cancelling pagingJob stops
    // all three.
    private fun startPaging() {
        pagingJob?.cancel()
        val pagingFlow = subscribePagingDataUseCase.invoke()
        pagingJob = launch(exceptionHandler) {
            supervisorScope {
                launch { collectReload() }
                launch { collectAppend() }
                launch { collectPaging(pagingFlow) }
            }
        }
    }

    // Runs block and turns failures into callbacks. Any Throwable other than cancellation goes to
    // onError when it is given, and to handleError otherwise.
    private suspend fun inTryCatch(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend () -> Unit,
    ) {
        try {
            block()
        } catch (e: CancellationException) {
            // Отмена корутины не считается ошибкой.
            return
        } catch (e: Throwable) {
            if (onError != null) {
                onError.invoke(e)
            } else {
                handleError(e)
            }
        }
    }

    // Resets the hidden-page walk, marks the list and filters as loading, clears the error and
    // empties the shown items. When infoCenter is true, filters are emptied and not fetched, and
    // counters are not reloaded here. Otherwise filter definitions load asynchronously, with true
    // passed only for the archive and null otherwise. Once they arrive, they are mapped into state
    // and counters reload. A task refresh is requested only when withTasksRefresh is true.
    private fun reload(withTasksRefresh: Boolean = false) {
        hiddenPageAppendAttempts = 0
        updateState { state ->
            state.copy(
                isFiltersLoading = true,
                isLoading = true,
                isError = false,
                isResolvingHiddenPages = false,
                pagingState = state.pagingState.copy(items = mutableStateListOf()),
            )
        }

        if (state.value.infoCenter == true) {
            updateState { state -> state.copy(isFiltersLoading = false, filters = mutableStateListOf()) }
        } else {
            val filtersDef = async { filtersUseCase(state.value.isArchived.takeIf { it }) }

            launch(exceptionHandler) {
                // await rethrows a failure of the filters call inside this coroutine, where
                // exceptionHandler passes it to handleError.
                val filters = filtersDef.await()
                updateState { state ->
                    state.copy(
                        isFiltersLoading = false,
                        filters = TasksListFilterUiMapper.map(filters),
                    )
                }
                loadCounters()
            }
        }
        if (withTasksRefresh) reloadFlow.tryEmit(Unit)
    }

    // The counter tells the two cases apart. At zero no hidden-page walk is running, so the error
    // gets full screen handling. Above zero only the walk is stopped and its counter reset.
    private fun handleAppendError(error: Throwable) {
        // Ошибка автоподгрузки при обходе скрытых страниц не показывается как ошибка экрана.
        if (hiddenPageAppendAttempts == 0) {
            handleError(error)
            return
        }
        logger.w("Автодогрузка страницы при обходе скрытых фичатоглом задач не удалась, обход остановлен. Экран остаётся в штатном пустом состоянии.", error)
        finishHiddenPageWalk()
    }

    // Logs every error, including cancellations, but only other errors change state. The walk is
    // reset, loading stops, the error flag is set, filters are emptied, and paging is replaced by
    // a fresh PagingUiState holding a loading refresh event.
    private fun handleError(error: Throwable) {
        logger.e(error.stackTraceToString())
        if (error is CancellationException) {
            return
        }
        hiddenPageAppendAttempts = 0
        updateState {
            state.value.copy(
                isLoading = false,
                isError = true,
                filters = mutableStateListOf(),
                isResolvingHiddenPages = false,
                pagingState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading)),
            )
        }
    }

    // Admin always asks for store tasks. For other configs the value is the inverse of the
    // my-tasks chip: Employee starts checked, giving false, and unchecking gives true. Without a
    // chip, as in Archived, it is null.
    private fun calculateStoreTasksParam(): Boolean? {
        return when (params) {
            is TasksListUiConfig.Admin -> true
            else -> {
                state.value.myTasksFilterChip?.let { !it.isChecked }
            }
        }
    }

    // Null when there are no tabs, and true only while tab 0 is selected.
    private fun calculateForAdminParam(): Boolean? {
        return state.value.tabsInfo?.let { it.selectedTab == 0 }
    }

    // Handles refresh results only. On success the new list replaces the UI state, and
    // needToScrollUp is raised when the previously shown list was empty, as it is after reload,
    // search, filter and tab changes clear it. On an error that is not a cancellation, the state
    // is reset as in handleError and scrolling is turned off. A cancelled load and the other load
    // states leave state untouched.
    private fun handlePagingRefreshEvent(pagingData: TasksListPagingData) {
        val pagingState = pagingData.pagingState
        when (pagingState.event.loadState) {
            is PagingLoadState.Success -> {
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        isError = false,
                        needToScrollUp = state.pagingState.items.isEmpty(),
                        pagingState = pagingState.toUiState(),
                    )
                }
            }

            is PagingLoadState.Error -> {
                val isCancellationException = pagingState.event.loadState.error?.throwable is CancellationException
                if (!isCancellationException) {
                    hiddenPageAppendAttempts = 0
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            isError = true,
                            filters = mutableStateListOf(),
                            needToScrollUp = false,
                            isResolvingHiddenPages = false,
                            pagingState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading)),
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    // Maps each intent to a handler. Several intents only change state fields directly.
    override fun handleIntent(intent: TasksListComponent.Intent) {
        when (intent) {
            is TasksListComponent.Intent.AppendTasks -> handleAppendTasks()
            is TasksListComponent.Intent.RefreshTasks -> handleRefreshTasks(intent.afterError)
            is TasksListComponent.Intent.BackClick -> route(TasksListComponent.Route.OnBack)
            is TasksListComponent.Intent.TaskCardClick -> handleTaskCardClick(intent.taskCardInfo)
            is TasksListComponent.Intent.AdminTabClick -> handleAdminTabClick()
            is TasksListComponent.Intent.EmployeeTabClick -> handleEmployeeTabClick()
            is TasksListComponent.Intent.ResetScrollFlag -> updateState { state -> state.copy(needToScrollUp = false) }
            is TasksListComponent.Intent.FilterChipClick -> handleFilterChipClick(intent.filterId)
            is TasksListComponent.Intent.DismissBottomSheet -> updateState { state -> state.copy(showBottomSheet = false, draftFilter = null) }
            is TasksListComponent.Intent.FilterSearchQueryChange -> updateState { state -> state.copy(filterQuery = intent.query) }
            is TasksListComponent.Intent.CheckAllClick -> handleCheckAllClick(intent.isChecked)
            is TasksListComponent.Intent.WithoutAllClick -> handleWithoutAllClick(intent.isChecked)
            is TasksListComponent.Intent.ApplyClick -> handelOnApplyClick()
            is TasksListComponent.Intent.ClickFilterItem -> handleOnClickFilterItem(intent.isChecked, intent.id)
            is TasksListComponent.Intent.MyTasksChipClick -> handleOnMyTasksChipClick()
            is TasksListComponent.Intent.ClearFilter -> handleClearFilter(intent.filterType)
            is TasksListComponent.Intent.TaskCreateClick -> handleTaskCreateClick()
            is TasksListComponent.Intent.SearchQueryChange -> handleSearchQueryChange(intent.query)
            is TasksListComponent.Intent.ChangeSearchVisibility -> {
                // Analytics fires only when search opens. The query is then reset, which triggers
                // a reload only if a non-empty query was set before.
                if (intent.isActive) analytics.searchButtonClick()
                updateState { it.copy(isSearchActive = intent.isActive) }
                handleSearchQueryChange("")
            }

            TasksListComponent.Intent.ArchivedTasksClick -> handleArchivedTasksClick()
            TasksListComponent.Intent.ClearAllFilters -> handleClearAllFilters()
            TasksListComponent.Intent.ClearSearchQuery -> handleSearchQueryChange("")
        }
    }

    private fun handleArchivedTasksClick() {
        analytics.archivedTasksClick()
        rootNavigation.navigateToTaskManager(TaskManagerRoute.TasksList.Archived(state.value.infoCenter))
    }

    // Sends the selected tab to analytics only when the list is empty, and null otherwise.
    private fun handleTaskCreateClick() {
        val stateValue = state.value
        val activeTabForAnalytics = stateValue.pagingState.items.takeIf { it.isEmpty() }?.let {
            stateValue.tabsInfo?.selectedTab
        }
        analytics.createTaskClick(activeTabForAnalytics)
        postEffect(TasksListComponent.Effect.NavigateToTaskCreation(state.value.typeCreateTaskButton, onBackToMainWithResult))
    }

    // Stores the query at once, then decides whether to refresh. The query must have changed and
    // must either be no longer than before, as with a deletion or replacement, or be longer than 2
    // characters. Starting from empty, typing 'a' and then 'ab' does nothing, 'abc' schedules a
    // refresh, and deleting back to 'ab' schedules one too. Each qualifying change clears the
    // shown items, cancels the pending timer and starts a new 600 ms one, so only the last change
    // in a burst emits.
    private fun handleSearchQueryChange(query: String) {
        val oldQuery = state.value.appBarQuery
        updateState {
            it.copy(
                appBarQuery = query,
            )
        }

        if (query != oldQuery && (query.length <= oldQuery.length || query.length > 2)) {
            updateStateBy {
                it.copy(
                    isLoading = true,
                    pagingState = it.pagingState.copy(items = mutableStateListOf()),
                )
            }
            searchJob?.cancel()
            searchJob = launch {
                delay(600)
                reloadFlow.tryEmit(Unit)
            }
        }
    }

    private fun handleAppendTasks() {
        appendFlow.tryEmit(Unit)
    }

    // After an error the whole screen reloads, including filters and counters, and then refreshes.
    // Otherwise only the task list is refreshed.
    private fun handleRefreshTasks(afterError: Boolean = false) {
        if (afterError) {
            reload(true)
            return
        }
        reloadFlow.tryEmit(Unit)
    }

    // Opens the bottom sheet with the stored filter as an editable draft. The draft is null when
    // no filter has that id.
    private fun handleFilterChipClick(filterId: TasksListFilterId) {
        analytics.filterClick(filterId, isArchived = state.value.isArchived)
        val filterInfo = state.value.filters.firstOrNull { it.id == filterId }
        updateStateBy {
            it.copy(showBottomSheet = true, draftFilter = filterInfo)
        }
    }

    // Analytics is sent on every click, but a click on the tab that is already selected does not
    // reload.
    private fun handleEmployeeTabClick() {
        analytics.tabClick(1)
        if (state.value.tabsInfo?.selectedTab != 1) {
            refreshAfterTabClick(1)
        }
    }

    private fun handleAdminTabClick() {
        analytics.tabClick(0)
        if (state.value.tabsInfo?.selectedTab != 0) {
            refreshAfterTabClick(0)
        }
    }

    // Clears the list first, then switches the tab, then signals a reload, so the refresh reads
    // the new tab through calculateForAdminParam. Without tabsInfo the tab cannot change, and the
    // reload sends null for forAdmin.
    private fun refreshAfterTabClick(clickedTab: Int) {
        launch(exceptionHandler) {
            updateStateBy {
                it.copy(
                    isLoading = true,
                    pagingState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading), mutableStateListOf()),
                )
            }
            updateState { state -> state.copy(tabsInfo = state.tabsInfo?.copy(selectedTab = clickedTab)) }
            reloadFlow.tryEmit(Unit)
        }
    }

    // Reports unassigned cards, with a separate event for the archive, and then navigates by task
    // type. Routes differ in which id they take: some get taskId, others taskIdAura, and
    // PRICE_CHECK gets both. CHECK_SHELF and LOCAL_INVENTORY cards do nothing in the archive, and
    // UNKNOWN does nothing at all. STAFF, REGULAR_NIGHT and REGULAR open the ICT task only for the
    // id 'test-ict', and the CO task otherwise.
    fun handleTaskCardClick(taskCardInfo: TaskCardInfo) {
        val taskId = taskCardInfo.taskId
        val taskType = taskCardInfo.taskType

        val hasNoUser = taskCardInfo.assignee == null

        if (hasNoUser && state.value.isArchived) {
            analytics.archivedOpenUnassignedTasks()
        } else if (hasNoUser) {
            analytics.withoutAssigneeTaskClick()
        }

        when (taskType) {
            TaskType.CHECK_EXPIRATION -> rootNavigation.navigateToTaskManager(TaskManagerRoute.ExpirationDateTask(taskId = taskId))
            TaskType.CHECK_SHELF -> if (!state.value.isArchived) routeToCheckShelfTask(taskCardInfo)
            TaskType.LOCAL_INVENTORY -> if (!state.value.isArchived) routeToLocalInventoryTask(taskIdAura = taskCardInfo.taskIdAura)
            TaskType.INFO_CENTER -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.IctTask(
                    taskId = taskCardInfo.taskIdAura,
                )
            )

            // Finish and reject results come back as snackbars through callbacks on this
            // component.
            TaskType.INFO_CENTER_RECOGNITION -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.BakeryPhotoTask(
                    taskId = taskCardInfo.taskIdAura,
                    priority = taskCardInfo.priority.priority,
                    department = taskCardInfo.department,
                    onTaskFinished = ::onBakerTaskWasFinished,
                    onTaskReject = ::onBakerTaskWasRejected,
                )
            )
            TaskType.BAKERY -> routeToBakeryTask(taskCardInfo.taskIdAura)
            TaskType.POLL_TASK -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.PollTask(
                    taskId = taskId,
                )
            )

            TaskType.NEW_PLANOGRAM -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.PlanogramTask(
                    taskId = taskId,
                )
            )

            TaskType.MANUAL_TASK -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.ManualTask(
                    taskId = taskId,
                    systemCode = TaskSystemCode.UNKNOWN.systemCode,
                )
            )

            TaskType.SIMPLE_TASK -> routeToSimpleTask(
                taskIdAura = taskCardInfo.taskIdAura,
                taskId = taskId,
                systemCode = taskCardInfo.systemCode,
            )

            TaskType.DTO_TASK -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.EquipmentShopTask(
                    taskId = taskId,
                )
            )

            TaskType.CO_TASK -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.COTask(
                    taskId = taskId,
                )
            )

            TaskType.TAG_UPDATE -> {
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.OldPriceTask(taskId = taskId),
                )
            }

            TaskType.PRICE_CHECK -> {
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.PriceCheckTask(
                        taskId = taskCardInfo.taskIdAura,
                        externalId = taskCardInfo.taskId,
                    )
                )
            }

            TaskType.UNKNOWN -> Unit

            TaskType.STAFF,
            TaskType.REGULAR_NIGHT,
            TaskType.REGULAR,
                -> when (taskId) {
                "test-ict" -> rootNavigation.navigateToTaskManager(TaskManagerRoute.IctTask(taskId))
                else -> rootNavigation.navigateToTaskManager(TaskManagerRoute.COTask(taskId))
            }

            TaskType.SURVEY -> rootNavigation.navigateToTaskManager(
                route = TaskManagerRoute.IcqSurvey(
                    surveyId = taskId,
                    archiveMode = state.value.isArchived,
                    onSubmitted = ::onIcqSurveySubmitted,
                    onRejected = ::onIcqSurveyRejected,
                )
            )
        }
    }

    // The bakery screen reports back through two callbacks, and each of them also refreshes this
    // list.
    private fun routeToBakeryTask(taskIdAura: String) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.BakeryTask(
                taskId = taskIdAura,
                isArchived = state.value.isArchived,
                onTaskInvalidated = ::onBakeryTaskInvalidated,
                onTaskCompleted = ::onBakeryTaskCompleted,
            )
        )
    }

    // AURA and DIGITAL_CORE tasks are opened by taskIdAura, and UNKNOWN ones by taskId. The system
    // code string is passed along in both cases.
    private fun routeToSimpleTask(taskIdAura: String, taskId: String, systemCode: TaskSystemCode) {
        val taskIdToSend = when (systemCode) {
            TaskSystemCode.AURA -> taskIdAura
            TaskSystemCode.DIGITAL_CORE -> taskIdAura
            TaskSystemCode.UNKNOWN -> taskId
        }
        rootNavigation.navigateToTaskManager(
            route = TaskManagerRoute.ManualTask(
                taskId = taskIdToSend,
                systemCode = systemCode.systemCode,
            )
        )
    }

    private fun routeToLocalInventoryTask(taskIdAura: String) {
        rootNavigation.navigateToTaskManager(
            route = TaskManagerRoute.LocalInventoryTask(
                taskId = taskIdAura,
                onTaskFinished = ::onLocalTaskFinished
            )
        )
    }

    // Shows the text supplied by the finished task as a success snackbar.
    private fun onLocalTaskFinished(snackBarText: String) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = snackBarText
                )
            )
        }
    }

    // The permission check suspends, so routing runs in a coroutine. With the V2 permission, the
    // newer screen opens with taskIdAura and a finish callback. Otherwise the legacy screen opens
    // with taskId.
    private fun routeToCheckShelfTask(taskCardInfo: TaskCardInfo) {
        launch {
            val hasV2Permission = hasPermissionUseCase("AURA_CHECK_SHELF_TASK_V2")
            if (hasV2Permission) {
                rootNavigation.navigateToTaskManager(TaskManagerRoute.TopTask(taskId = taskCardInfo.taskIdAura, onTaskFinished = ::onTopTaskV2Finished))
            } else {
                rootNavigation.navigateToTaskManager(TaskManagerRoute.LegacyTopTask(taskId = taskCardInfo.taskId))
            }
        }
    }

    // getString suspends, so the snackbar is built inside a coroutine. The OK button's onClick
    // does nothing itself.
    private fun onTopTaskV2Finished() {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_taskslist__task_finished),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getString(Res.string.features_taskslist__ok),
                            onClick = {}
                        )
                    ),
                )
            )
        }
    }

    private fun onIcqSurveySubmitted() {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_taskslist__icq_survey_submitted),
                )
            )
        }
    }

    private fun onIcqSurveyRejected() {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_taskslist__icq_survey_rejected),
                )
            )
        }
    }

    private fun onBakerTaskWasFinished(text: String) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = text
                )
            )
        }
    }

    // Same as the finished callback, but with the ERROR snackbar type.
    private fun onBakerTaskWasRejected(text: String) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = text
                )
            )
        }
    }

    // Задача стала недействительной: перезагружаем список и показываем причину.
    private fun onBakeryTaskInvalidated(message: String) {
        // Sends the reload signal directly without clearing the shown items, so the old list stays
        // until the refresh result arrives.
        reloadFlow.tryEmit(Unit)
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = message
                )
            )
        }
    }

    // Задача завершена: перезагружаем список и показываем сообщение об успехе.
    private fun onBakeryTaskCompleted() {
        reloadFlow.tryEmit(Unit)
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_taskslist__bakery_task_finished),
                )
            )
        }
    }

    // Requires an open draft whose id exists in filters, because first throws otherwise. It starts
    // from the stored filter, not the draft, so checking fills appliedValues with every option id
    // of that filter and unchecking empties it, replacing any per-item edits in the draft.
    private fun handleCheckAllClick(isChecked: Boolean) {
        val draftFilterType = state.value.draftFilter
        val currentFilterWithChecked = state.value.filters.first { it.id == draftFilterType?.id }
        val filter = currentFilterWithChecked.copy(appliedValues = if (isChecked) getAllIds(currentFilterWithChecked) else mutableStateSetOf())
        updateStateBy {
            it.copy(
                draftFilter = filter,
            )
        }
    }

    // Checking stores only the 'none' marker as the selection and drops every other id, while
    // unchecking clears the selection. Nothing happens without a draft.
    private fun handleWithoutAllClick(isChecked: Boolean) {
        val currentFilterWithChecked = state.value.draftFilter
        if (currentFilterWithChecked != null) {
            updateStateBy {
                it.copy(
                    draftFilter = currentFilterWithChecked.copy(
                        appliedValues = if (isChecked) mutableStateSetOf("none") else mutableStateSetOf()
                    )
                )
            }
        }
    }

    // TaskType and Assignee options are wrapped in meta options, so their ids come from option.id.
    // Status and Department ids are read directly.
    private fun getAllIds(filter: TasksListUiFilter): SnapshotStateSet<String> = when (val variant = filter.variant) {
        is TasksListUiFilter.Variant.TaskType -> variant.metaOptions.map { it.option.id }.toMutableStateSet()
        is TasksListUiFilter.Variant.Status -> variant.options.map { it.id }.toMutableStateSet()
        is TasksListUiFilter.Variant.Assignee -> variant.metaOptions.map { it.option.id }.toMutableStateSet()
        is TasksListUiFilter.Variant.Department -> variant.options.map { it.id }.toMutableStateSet()
    }

    // Builds a new set instead of changing the draft's set, so the state update carries a new
    // instance. Adding an id already present, or removing a missing one, leaves the contents
    // unchanged.
    private fun handleOnClickFilterItem(isChecked: Boolean, id: String) {
        val currentFilter = state.value.draftFilter
        if (currentFilter != null) {
            val newFilter = currentFilter.copy(appliedValues = plusIfChecked(currentFilter, id, isChecked))
            updateState { state ->
                state.copy(
                    draftFilter = newFilter
                )
            }
        }
    }

    private fun plusIfChecked(filter: TasksListUiFilter, id: String, isChecked: Boolean) = if (isChecked) {
        (filter.appliedValues + id).toSnapshotStateSet()
    } else {
        (filter.appliedValues - id).toSnapshotStateSet()
    }

    // Copies any set into a fresh snapshot-backed set and leaves the source unchanged.
    private fun <T> Set<T>.toSnapshotStateSet(): SnapshotStateSet<T> {
        return mutableStateSetOf<T>().apply {
            addAll(this@toSnapshotStateSet)
        }
    }

    // Commits the draft into filters, replacing the filter with the same id or appending it if
    // none matches. It then clears the list, shows loading and requests a refresh. Without a draft
    // the filters are kept as they are and the refresh still runs.
    private fun handelOnApplyClick() {
        updateState { state ->
            val newFilterForUpdate = state.draftFilter
            val newFilters = if (newFilterForUpdate != null) {
                state.filters.replace(newFilterForUpdate)
            } else {
                state.filters
            }
            state.copy(
                isLoading = true,
                filters = newFilters,
                pagingState = state.pagingState.copy(items = mutableStateListOf()),
            )
        }
        reloadFlow.tryEmit(Unit)
    }

    // Returns a new list and leaves the receiver unchanged. Example: for filters [A, B] and a new
    // B, index is 1 and the result is [A, B']. For a new C, index is -1 and the result is [A, B,
    // C].
    private fun SnapshotStateList<TasksListUiFilter>.replace(filter: TasksListUiFilter): SnapshotStateList<TasksListUiFilter> {
        val index = indexOfFirst { it.id == filter.id }
        val list = if (index >= 0) {
            toMutableStateList().apply {
                set(index, filter)
            }
        } else {
            this + filter
        }
        return list.toMutableStateList()
    }

    // Empties the selection of every filter while keeping the filters themselves, clears the shown
    // items and requests a refresh.
    private fun handleClearAllFilters() {
        val clearedFilters = state.value.filters
            .map { filter -> filter.copy(appliedValues = mutableStateSetOf()) }
            .toMutableStateList()

        updateStateBy {
            it.copy(
                filters = clearedFilters,
                pagingState = it.pagingState.copy(items = mutableStateListOf()),
            )
        }
        reloadFlow.tryEmit(Unit)
    }

    // Analytics is sent even when no filter has that id, and in that case nothing else happens.
    // Otherwise only that filter's selection is emptied, and the list is refreshed without
    // reloading filter definitions.
    private fun handleClearFilter(filterId: TasksListFilterId) {
        analytics.filterClick(filterId, clearFilter = true, isArchived = state.value.isArchived)
        val filter = state.value.filters.firstOrNull { it.id == filterId } ?: return
        val filters = state.value.filters.replace(filter.copy(appliedValues = mutableStateSetOf()))
        updateStateBy {
            it.copy(
                isLoading = true,
                filters = filters,
                pagingState = it.pagingState.copy(items = mutableStateListOf()),
            )
        }
        handleRefreshTasks()
    }

    // Does nothing for configs without the chip. Analytics receives the state before the toggle.
    // After the toggle the list refreshes with the flipped storeTasks value: checked to unchecked
    // changes storeTasks from false to true.
    private fun handleOnMyTasksChipClick() {
        val chip = state.value.myTasksFilterChip ?: return
        val isChecked = chip.isChecked
        analytics.myTasksFilterClick(isChecked)
        updateStateBy {
            it.copy(
                isLoading = true,
                myTasksFilterChip = TasksListMyTasksFilterChip(!isChecked),
                pagingState = it.pagingState.copy(items = mutableStateListOf()),
            )
        }
        handleRefreshTasks()
    }

    // Exceptions reported through the base component get the same handling as collector failures.
    override fun onException(exception: Exception) {
        handleError(exception)
    }

    // Maps every domain task to a card and keeps the paging event, so the UI list is a new
    // snapshot list each time.
    private fun PagingState<Task>.toUiState(): PagingUiState<TaskCardInfo> {
        return PagingUiState(event, items.map { TasksListUiMapper.map(it) }.toMutableStateList())
    }
}
