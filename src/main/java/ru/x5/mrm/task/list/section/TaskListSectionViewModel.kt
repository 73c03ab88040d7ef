/*
 * Drives the task-list section screen by turning UI events into navigation route events or posted
 * UI state. Init picks an analytics category from the task type id and logs the screen opening. It
 * then records whether the open-tasks tab is selected and starts collecting the filter flow for
 * that tab. Each emitted filter goes through the state manager, and the result is posted as UI
 * state. A tab change restarts that collection, and a filter click carries the current tab flag.
 */
package ru.x5.mrm.task.list.section

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.task.list.TaskListTab
import ru.x5.mrm.task.list.domain.interactor.TaskListFilterInteractor
import ru.x5.mrm.task.list.section.model.TaskListSectionRouteEvent
import ru.x5.mrm.task.list.section.model.TaskListSectionStateManager
import ru.x5.mrm.task.list.section.model.TaskListSectionUIEvent
import ru.x5.mrm.task.list.section.model.TaskListSectionUIState

class TaskListSectionViewModel :
    BaseScreenViewModel<TaskListSectionUIEvent, TaskListSectionUIState, TaskListSectionRouteEvent, TaskListSectionStateManager>("SECTION") {

    /**
     * Only one filter collection is kept; each call to subscribeOnFilter replaces it.
     */
    private var filterSubscription: Job? = null
    /**
     * Resolved from the scope on first use; synchronized so concurrent first accesses yield a
     * single instance.
     */
    private val filterInteractor: TaskListFilterInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }
    /**
     * Starts with the generic TASKS category and is replaced in onInit, so any event posted before
     * Init goes under TASKS.
     */
    private var analyticsDelegate: AnalyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.TASKS)
    /**
     * Defaults to the open tab until Init or TabChange sets it; both the filter subscription and
     * the Filter route read it.
     */
    private var isOpenSectionSelected: Boolean = true

    override fun initStateManager(): TaskListSectionStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: TaskListSectionUIEvent) {
        when (event) {
            is TaskListSectionUIEvent.Init -> onInit(event)
            is TaskListSectionUIEvent.Back -> postRouteEvent(TaskListSectionRouteEvent.Back)
            is TaskListSectionUIEvent.FilterClick -> postRouteEvent(TaskListSectionRouteEvent.Filter(isOpenSectionSelected))
            is TaskListSectionUIEvent.CreateTaskClick -> postRouteEvent(TaskListSectionRouteEvent.CreateTask)
            is TaskListSectionUIEvent.TabChange -> onTabChange(event)
        }
    }

    private fun onInit(event: TaskListSectionUIEvent.Init) {
        // Replaced before OpenScreen is posted so that the event is filed under the section's own
        // category.
        analyticsDelegate = AnalyticsDelegateImpl(
            resolveMatomoCategory(event.taskListTypeId)
        )
        analyticsDelegate.postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        isOpenSectionSelected = event.isOpenTasks
        // Must run after the flag is set, because the flag selects which filter flow is collected.
        subscribeOnFilter()
    }

    private fun onTabChange(event: TaskListSectionUIEvent.TabChange) {
        // Any tab other than OPEN counts as not open.
        isOpenSectionSelected = event.tab == TaskListTab.OPEN
        subscribeOnFilter()
    }

    private fun subscribeOnFilter() {
        // Cancelling first stops the previous tab's filter emissions from overwriting state for
        // the new tab.
        filterSubscription?.cancel()
        filterSubscription = launch {
            filterInteractor.getFilterFlow(isOpenSectionSelected).collect {
                postUiState(stateManager.updateFilter(it))
            }
        }
    }

    private fun resolveMatomoCategory(taskTypeId: Int): AnalyticsCategory {
        // One category for each filter button type, mapped one to one.
        return when (TaskFilterButtonType.of(taskTypeId)) {
            TaskFilterButtonType.ALL -> AnalyticsCategory.TASKS_ALL
            TaskFilterButtonType.ADMIN -> AnalyticsCategory.TASKS_ADMIN
            TaskFilterButtonType.OLD_PRICE -> AnalyticsCategory.TASKS_OLD_PRICE
            TaskFilterButtonType.EXPIRATION_DATE -> AnalyticsCategory.TASKS_EXPIRATION_DATE
            TaskFilterButtonType.TOP -> AnalyticsCategory.TASKS_TOP
            TaskFilterButtonType.SUPERMARKET -> AnalyticsCategory.TASKS_SUPERMARKET
            TaskFilterButtonType.STAFF -> AnalyticsCategory.TASKS_STAFF
            TaskFilterButtonType.DTO -> AnalyticsCategory.TASKS_DTO
            TaskFilterButtonType.PLANOGRAM -> AnalyticsCategory.TASKS_PLANOGRAM
            TaskFilterButtonType.SIMPLE_TASK -> AnalyticsCategory.TASKS_SIMPLE_TASK
        }
    }
}
