/*
 * Drives the task list tab. It keeps the current tab flags and listens to the filter for the tab;
 * for each new filter it fetches counters, then resubscribes to paged task data and requests a
 * refresh. Every paging state it collects becomes UI state through the state manager. Resume
 * starts this chain, and switching between own and store tasks resubscribes and refreshes with the
 * stored counters. Each subscription lives in a Job field that is cancelled before being replaced.
 * Loads and failures are reported to the user actions logger, and a success action is not repeated
 * back to back.
 */
package ru.x5.mrm.task.list

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.task.list.domain.interactor.TaskListFilterInteractor
import ru.x5.mrm.task.list.domain.interactor.TaskListInteractor
import ru.x5.mrm.task.list.domain.model.Task
import ru.x5.mrm.task.list.domain.model.TaskFilter
import ru.x5.mrm.task.list.domain.model.TaskListCounters
import ru.x5.mrm.task.list.model.TaskListRouteEvent
import ru.x5.mrm.task.list.model.TaskListStateManager
import ru.x5.mrm.task.list.model.TaskListUIEvent
import ru.x5.mrm.task.list.model.TaskListUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType


private const val TASKS_ADMIN_ID = 1
/**
 * Page size used for both refresh and append requests.
 */
private const val TASKS_PAGE_SIZE = 20

class TaskListViewModel :
  BaseScreenViewModel<TaskListUIEvent, TaskListUIState, TaskListRouteEvent, TaskListStateManager>("LIST") {
  override fun initStateManager(): TaskListStateManager = scope.get<TaskListStateManager>()

  /**
   * Resolved on first use from the scope. SYNCHRONIZED makes concurrent first calls share one
   * instance.
   */
  private val interactor: TaskListInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get<TaskListInteractor>()
  }

  private val filterInteractor: TaskListFilterInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get<TaskListFilterInteractor>()
  }

  private val userActionsLogger: UserActionsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get<UserActionsLogger>()
  }

  private var taskListTypeId = 0
  /**
   * These defaults hold only until the first Resume overwrites them in init.
   */
  private var isOpenTasks = true
  private var isStoreTasks = false
  private var filterSubscription: Job? = null
  private var tasksSubscription: Job? = null
  /**
   * The last paging event and items that reached the UI. New emissions are compared against them.
   */
  private var previousPagingEvent: PagingEvent? = null
  private var previousTasks: List<Task> = emptyList()
  /**
   * The last success action sent, used to suppress an identical follow-up log.
   */
  private var lastLoggedAction: UserAction? = null
  /**
   * The latest filter from the filter flow. subscribeOnTasks and fetchCounters read it when they
   * run.
   */
  private var appliedFilter: TaskFilter = TaskFilter()
  /**
   * Counters for the latest filter, kept so that a type change can reuse them. They are null on
   * the closed tab.
   */
  private var counters: TaskListCounters? = null

  override fun handleUIEvent(event: TaskListUIEvent) {
    when (event) {
      is TaskListUIEvent.Resume -> onResume(event)
      is TaskListUIEvent.TaskClick -> Unit.apply {
        // The task type is passed on as the name of its type code.
        postRouteEvent(
          TaskListRouteEvent.Detail(
            taskId = event.taskId,
            type = event.type.typeCode.name
          )
        )
      }
      is TaskListUIEvent.AppendTasks -> onAppendTasks(event)
      is TaskListUIEvent.RefreshTasks -> refreshTasks()
      is TaskListUIEvent.TaskListTypeChange -> onTaskListTypeChange(event)
    }
  }

  /**
   * Sets up state and subscriptions first, logs an archive visit only for the closed tab, then
   * asks the interactor to update in a separate coroutine.
   */
  private fun onResume(event: TaskListUIEvent.Resume) {
    init(event)
    if (!event.isOpenTasks) {
      userActionsLogger.send(
        UserActionEvent(
          level = UserActionEventLevel.INFO,
          action = UserAction.TASKS_LIST_ARCHIVE_CLICK,
          event = UserActionEventType.SUCCESS
        )
      )
    }
    launch {
      interactor.update()
    }
  }

  /**
   * Keeps the current filter and counters. The event is passed through so that logSuccess can log
   * FILTER_ALL or FILTER_MY.
   */
  private fun onTaskListTypeChange(event: TaskListUIEvent.TaskListTypeChange) {
    isStoreTasks = event.isStoreTasks
    subscribeOnTasks(counters = counters, event = event)
    refreshTasks()
  }

  private fun init(event: TaskListUIEvent.Resume) {
    taskListTypeId = event.taskListTypeId
    isOpenTasks = event.isOpenTasks
    isStoreTasks = event.isStoreTasks
    // Type id 1, the same value as TASKS_ADMIN_ID, selects the admin screen location.
    val screenLocation = if (event.taskListTypeId == 1) {
      UserActionEventLocation.TASKS_LIST_ADMIN
    } else {
      UserActionEventLocation.TASKS_LIST
    }
    userActionsLogger.setCurrentScreen(screenLocation)
    subscribeOnFilteredTasks(event = event)
  }

  /**
   * Cancelling first keeps a second Resume from leaving an older filter collector running. Errors
   * are logged and then rethrown.
   */
  private fun subscribeOnFilteredTasks(event: TaskListUIEvent.Resume) {
    filterSubscription?.cancel()
    filterSubscription = launchWithError(
      onError = {
        with(userActionsLogger) {
          logError()
        }
        throw it
      }
    ) {
      // For each filter, counters are fetched. When they arrive, the identity check drops results
      // for a filter that a newer emission has already replaced; otherwise the counters are
      // stored, tasks are resubscribed and a refresh is requested.
      filterInteractor.getFilterFlow(isOpenTasks).collect { filter ->
        appliedFilter = filter
        fetchCounters(filter = appliedFilter) { counters ->
          if (filter !== appliedFilter) return@fetchCounters
          this@TaskListViewModel.counters = counters
          subscribeOnTasks(
            counters = counters,
            event = event,
          )
          refreshTasks()
        }
      }
    }
  }

  /**
   * Replaces any running tasks collector. On error it logs and rethrows the error with an action
   * that resubscribes using the same counters and event.
   */
  private fun subscribeOnTasks(
    counters: TaskListCounters?,
    event: TaskListUIEvent,
  ) {
    tasksSubscription?.cancel()
    tasksSubscription = launchWithError(onError = { error ->
      with(userActionsLogger) {
        logError()
      }
      throw error.addAction {
        subscribeOnTasks(counters, event)
      }
    }) {
      // The filter type is derived from taskListTypeId on every subscription, so it follows the
      // latest Resume.
      val taskType: TaskFilterButtonType = TaskFilterButtonType.of(taskListTypeId)
      interactor.subscribeOnTaskPagingData(
        isOpen = isOpenTasks,
        isStoreTasks = isStoreTasks,
        filter = appliedFilter,
        taskFilterType = taskType
      ).collect { newPagingState ->
        // Compares the new items one by one with the previously received ones
        val tasksIterator = previousTasks.iterator()
        // True when a new item differs from the previous item at the same position, or when it has
        // no counterpart. For example, previous [a,b,c] and new [a,b,c,d] gives true, while new
        // [a,b] gives false.
        val areItemsChanged = newPagingState.items.any { task ->
          !(tasksIterator.hasNext() && tasksIterator.next() == task)
        }
        // Changed items under an unchanged paging event are not posted; a refresh is requested
        // instead. Every other emission is remembered, logged and posted.
        if (previousPagingEvent == newPagingState.event && areItemsChanged) {
          refreshTasks()
        } else {
          previousPagingEvent = newPagingState.event
          previousTasks = newPagingState.items
          with(userActionsLogger) {
            logSuccess(newPagingState.event, event)
          }
          // The state manager combines the paging state with the current store flag and counters
          // into the next UI state.
          val newUIState = stateManager.update(newPagingState, isStoreTasks, counters)
          postUiState(newUIState)
        }
      }
    }
  }

  /**
   * Sends an error event whose action is chosen by the filter type of the current taskListTypeId.
   */
  private fun UserActionsLogger.logError() {
    with(TaskFilterButtonType.of(taskListTypeId)) {
      val userAction = userActionForFilter(type = this)
      send(
        UserActionEvent(
          level = UserActionEventLevel.ERROR,
          action = userAction,
          event = UserActionEventType.LOADING_TASK_ERROR
        )
      )
    }
  }

  private fun UserActionsLogger.logSuccess(
    pagingEvent: PagingEvent,
    uiEvent: TaskListUIEvent,
  ) {
    with(TaskFilterButtonType.of(taskListTypeId)) {
      val resumeAction = getResumeAction(uiEvent = uiEvent, type = this)
      val refreshAction = getRefreshAction(pagingEvent = pagingEvent, type = this)
      // Both actions are computed before the elvis operator, so an error paging state is logged
      // through getRefreshAction even when a resume action takes precedence.
      val currentAction: UserAction? = (resumeAction ?: refreshAction)
      // For example, two successive successful refreshes on the same filter type produce a single
      // log.
      if (currentAction != null && currentAction != lastLoggedAction) {
        send(
          UserActionEvent(
            level = UserActionEventLevel.INFO,
            action = currentAction,
            event = UserActionEventType.SUCCESS
          )
        )
        lastLoggedAction = currentAction
      }
    }
  }

  /**
   * Maps each filter type to exactly one logged action.
   */
  private fun userActionForFilter(type: TaskFilterButtonType) = when (type) {
    TaskFilterButtonType.ALL -> UserAction.FILTER_ALL
    TaskFilterButtonType.ADMIN -> UserAction.FILTER_CO
    TaskFilterButtonType.EXPIRATION_DATE -> UserAction.FILTER_EXPIRATION_DATES
    TaskFilterButtonType.DTO -> UserAction.FILTER_DTO
    TaskFilterButtonType.PLANOGRAM -> UserAction.FILTER_NEW_PLANOGRAM
    TaskFilterButtonType.OLD_PRICE -> UserAction.FILTER_UPDATE_PRICE_TAG
    TaskFilterButtonType.TOP -> UserAction.FILTER_AVAILABILITY
    TaskFilterButtonType.SUPERMARKET -> UserAction.FILTER_OTHER
    TaskFilterButtonType.STAFF -> UserAction.FILTER_STAFF
    TaskFilterButtonType.SIMPLE_TASK -> UserAction.FILTER_NOTIFICATION
  }

  /**
   * A Resume logs the filter type's action, and a type change logs FILTER_ALL for store tasks or
   * FILTER_MY for own tasks.
   */
  private fun getResumeAction(
    uiEvent: TaskListUIEvent,
    type: TaskFilterButtonType,
  ) = when (uiEvent) {
    is TaskListUIEvent.Resume -> userActionForFilter(type)
    is TaskListUIEvent.TaskListTypeChange -> if (uiEvent.isStoreTasks) UserAction.FILTER_ALL else UserAction.FILTER_MY
    else -> null
  }

  private fun getRefreshAction(
    pagingEvent: PagingEvent,
    type: TaskFilterButtonType,
  ) = if (pagingEvent is PagingEvent.Append
    || pagingEvent is PagingEvent.Refresh
  ) {
    // Only append and refresh events count: an error is logged and yields null, loading yields
    // null, and success yields the filter type's action.
    when (pagingEvent.loadState) {
      is PagingLoadState.Error -> { userActionsLogger.logError(); null }
      is PagingLoadState.Success -> userActionForFilter(type)
      PagingLoadState.Loading -> null
    }
  } else {
    null
  }

  /**
   * Requests the first page of 20. The result is not read here; the UI changes through the
   * collector in subscribeOnTasks. On error it rethrows with an action that calls refreshTasks
   * again.
   */
  private fun refreshTasks() {
    launchWithError(
      onError = { error ->
        throw error.addAction {
          refreshTasks()
        }
      }
    ) {
      interactor.refreshTasks(pageSize = TASKS_PAGE_SIZE)
    }
  }

  /**
   * Requests the next page of 20 and rethrows errors with an action that retries the same append.
   */
  private fun onAppendTasks(event: TaskListUIEvent.AppendTasks) {
    launchWithError(
      onError = { error ->
        throw error.addAction {
          onAppendTasks(event)
        }
      }
    ) {
      interactor.appendTasks(pageSize = TASKS_PAGE_SIZE)
    }
  }

  /**
   * On error it logs, then rethrows with an action that repeats the fetch with the same callback.
   */
  private fun fetchCounters(filter: TaskFilter, onSuccess: (counters: TaskListCounters?) -> Unit) {
    launchWithError(onError = { error ->
      with(userActionsLogger) {
        logError()
      }
      throw error.addAction {
        fetchCounters(filter, onSuccess)
      }
    }) {
      // Counters are fetched only for the open tab; on the closed tab onSuccess receives null.
      val counters =
        if (isOpenTasks) interactor.fetchCounters(filter = appliedFilter, taskFilterType = TaskFilterButtonType.of(taskListTypeId)) else null
      onSuccess(counters)
    }
  }
}
