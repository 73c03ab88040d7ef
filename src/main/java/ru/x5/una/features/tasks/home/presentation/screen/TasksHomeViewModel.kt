/*
 * Holds the tasks home state and answers its events. On each Resume it sets the logger's current
 * screen, loads the plain group list on the first resume only, then always loads groups with
 * counters. A pull refresh loads counters again and clears the refresh flag after a short delay.
 * Every successful load goes through updateTaskGroups, which splits the groups into the ALL entry,
 * a name-sorted counted section with the GK manager group added last, and a name-sorted remainder.
 * Clicks become effects: the GK and planned groups open their own screens, and other groups route
 * by numeric type id.
 */
package ru.x5.una.features.tasks.home.presentation.screen

import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.domain.model.TaskGroupType
import ru.x5.una.features.tasks.common.domain.useCase.GetAvailableTaskGroupsUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetAvailableTaskGroupsWithCountersUseCase
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.features.tasks.common.ui.model.mapper.UiTaskGroupMapper
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiEffect
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiEvent
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Pause in milliseconds between the end of a refresh load and clearing the refresh flag.
 */
private const val REFRESH_DELAY = 500L

// Task group type ids
private const val ALL_ID = 0

private const val ADMIN_TASK_ID = 1

private const val OLD_PRICE_TASK_ID = 2

private const val EXPIRATION_DATE_TASK_ID = 3

private const val TOP_TASK_ID = 4

private const val OTHER_TASK_ID = 5

private const val STAFF_TASK_ID = 6

private const val DTO_ID = 7

private const val PLANOGRAM_TASK_ID = 8

private const val SIMPLE_TASK_ID = 9

@Suppress("unused")
private const val UNKNOWN_TASK_ID =
    -1

class TasksHomeViewModel() :
    BaseScreenViewModel<TasksHomeUiState, TasksHomeUiEvent, TasksHomeUiEffect>(TasksHomeUiState()) {

    /**
     * Dependencies come from Koin on first access, with synchronized lazy initialization.
     */
    private val getAvailableTaskGroupsUseCase: GetAvailableTaskGroupsUseCase
            by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val getAvailableTaskGroupsWithCountersUseCase: GetAvailableTaskGroupsWithCountersUseCase
            by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val userActionsLogger: UserActionsLogger
            by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Set inside the launched coroutine before the plain load runs, so later resumes skip that
     * load whatever its outcome.
     */
    private var isInitialized = false

    /**
     * Sends each event to one handler; BackClick becomes a Back effect directly.
     */
    override fun handleUiEvent(uiEvent: TasksHomeUiEvent) {
        when (uiEvent) {
            is TasksHomeUiEvent.Resume -> {
                handleResume()
            }

            is TasksHomeUiEvent.TaskGroupClick -> handleTaskGroupClick(uiEvent)

            is TasksHomeUiEvent.CreateTaskClick -> {
                handleCreateTask()
            }

            is TasksHomeUiEvent.RefreshChange -> {
                handleRefreshChange(uiEvent)
            }

            TasksHomeUiEvent.BackClick -> {
                this.postUiEffect(TasksHomeUiEffect.Back)
            }
        }
    }

    /**
     * Puts the requested flag into state at once. Only true starts a reload, after which the
     * coroutine clears the flag itself, and RefreshChange(false) just sets it false.
     */
    private fun handleRefreshChange(uiEvent: TasksHomeUiEvent.RefreshChange) {
        val refresh = uiEvent.refresh
        postUiState { prevUiState ->
            prevUiState.copy(isRefreshing = refresh)
        }
        if (refresh){
            launch {
                updateWithCounters()
                // The delay starts only after the counter load has finished.
                delay(REFRESH_DELAY)
                postUiState { prevUiState ->
                    prevUiState.copy(isRefreshing = false)
                }
            }
        }
    }

    private fun handleResume() {
        // The logger's screen is set on every resume, before any loading.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASKS_LIST)
        launch {
            // Groups without counters are loaded only once, on the first resume
            if (!isInitialized) {
                isInitialized = true
                // A failure sends a loading-error user action. On success the plain list is shown
                // first, and the counted list replaces it once updateWithCounters succeeds, since
                // both run in order in this coroutine.
                runCatching {
                    getAvailableTaskGroupsUseCase.invoke()
                }.handleError {
                    logError()
                }.onSuccess { taskGroups ->
                    postUiState { prevUiState ->
                        prevUiState.updateTaskGroups(taskGroups)
                    }
                }
            }
            updateWithCounters()
        }
    }

    private fun logError() {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.ERROR,
                action = UserAction.FILTER_ALL,
                event = UserActionEventType.LOADING_TASK_ERROR,
            )
        )
    }

    /**
     * A failed load leaves the current state unchanged; a successful one rebuilds all sections.
     */
    private suspend fun updateWithCounters() {
        runCatching {
            getAvailableTaskGroupsWithCountersUseCase.invoke()
        }.handleError {
        }.onSuccess { taskGroups ->
            postUiState { prevUiState ->
                prevUiState.updateTaskGroups(taskGroups)
            }
        }
    }

    /**
     * Example: input ALL, GK, A (assigned 0, total 3), B (assigned 2, total 0) and C (no counters)
     * gives firstTaskGroup ALL, taskGroupsWithCounters [A, GK] and otherTaskGroups [B, C]. The
     * result lists are Compose snapshot state lists.
     */
    private fun TasksHomeUiState.updateTaskGroups(taskGroups: List<TaskGroup>): TasksHomeUiState =
        let { state ->
            val (userTasks, otherTasks) = taskGroups.filterNot {
                // A group is recommended only if it has counters, assignedToUser >= 0 and total >
                // 0. For example, assignedToUser 0 with total 3 is recommended, while total 0 or
                // null counters goes to otherTaskGroups.
                it.type in arrayOf(TaskGroupType.ALL, TaskGroupType.MANAGER_TASKS_GK)
            }.partition { group ->
                with(group.counters) {
                    (this?.assignedToUser ?: -1) >= 0 &&
                            (this?.total ?: 0) > 0
                }
            }

            // Every call rebuilds all three lists from the given groups. firstTaskGroup becomes
            // null when no ALL group is present.
            state.copy(
                firstTaskGroup = taskGroups.firstOrNull { it.type == TaskGroupType.ALL }
                    ?.let { UiTaskGroupMapper(it) },
                taskGroupsWithCounters = userTasks.sortedBy { it.name }
                    .map { UiTaskGroupMapper(it) }
                    .toMutableStateList().apply {
                        // The GK group is added after sorting, so it is always last in this
                        // section, whatever its name or counters.
                        taskGroups.firstOrNull { it.type == TaskGroupType.MANAGER_TASKS_GK }
                            ?.let { UiTaskGroupMapper(it) }
                            ?.let { add(it) }
                    },
                otherTaskGroups = otherTasks.sortedBy { it.name }
                    .map { UiTaskGroupMapper(it) }
                    .toMutableStateList(),
            )
        }

    /**
     * GK and PLANNED open their own activities, and the listed types map to ids 0 through 9 for
     * the task list. Any other type gets -1, and then the click posts nothing.
     */
    private fun handleTaskGroupClick(uiEvent: TasksHomeUiEvent.TaskGroupClick) {
        if(uiEvent.taskGroupType == UiTaskGroupType.MANAGER_TASKS_GK)
            postUiEffect(TasksHomeUiEffect.GkTaskManager)
        else if (uiEvent.taskGroupType == UiTaskGroupType.PLANNED)
            postUiEffect(TasksHomeUiEffect.PlannedTasks)
        else{
           val typeId= when(uiEvent.taskGroupType){
                UiTaskGroupType.ALL-> ALL_ID
                UiTaskGroupType.ADMINISTRATION-> ADMIN_TASK_ID
                UiTaskGroupType.UPDATE_PRICE_TAG-> OLD_PRICE_TASK_ID
                UiTaskGroupType.EXPIRATION_DATES -> EXPIRATION_DATE_TASK_ID
                UiTaskGroupType.AVAILABILITY-> TOP_TASK_ID
                UiTaskGroupType.OTHER-> OTHER_TASK_ID
                UiTaskGroupType.STAFF-> STAFF_TASK_ID
                UiTaskGroupType.DTO -> DTO_ID
                UiTaskGroupType.PLANOGRAMS -> PLANOGRAM_TASK_ID
                UiTaskGroupType.ALERTS -> SIMPLE_TASK_ID
                else -> {-1}
            }
            if(typeId!=-1)
                postUiEffect(TasksHomeUiEffect.RouteToTasks(typeId))
        }
    }

    private fun handleCreateTask() {
        postUiEffect(TasksHomeUiEffect.CreateTask)
    }
}
