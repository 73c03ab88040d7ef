/*
 * Holds the editable filter for the task-list filter screen. UI events change a working
 * TaskFilter, and each change is posted as a new UI state built by the state manager. On Init it
 * collects the interactor's filter flow for open or closed tasks. Apply saves only when the
 * working filter differs from the last collected one, then routes back.
 */
package ru.x5.mrm.task.list.filter

import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityToTaskPriorityMapper
import ru.x5.mrm.task.list.domain.interactor.TaskListFilterInteractor
import ru.x5.mrm.task.list.domain.model.TaskFilter
import ru.x5.mrm.task.list.filter.model.TaskListFilterRouteEvent
import ru.x5.mrm.task.list.filter.model.TaskListFilterUIEvent
import ru.x5.mrm.task.list.filter.model.TaskListFilterUIState

class TaskListFilterViewModel :
    BaseScreenViewModel<
        TaskListFilterUIEvent,
        TaskListFilterUIState,
        TaskListFilterRouteEvent,
        TaskListFilterStateManager,
        >("FILTER") {
    /**
     * Resolved from the scope on first use, so nothing is fetched until Init or Apply needs it.
     */
    private val interactor: TaskListFilterInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<TaskListFilterInteractor>()
    }
    /**
     * Last filter received from the flow; comparing it with the working copy decides whether Apply
     * saves.
     */
    private var appliedFilter: TaskFilter = TaskFilter()
    private var filter: TaskFilter = TaskFilter()
    /**
     * Set on Init and passed to both reads and saves; it stays true if Apply arrives before Init.
     */
    private var isOpenTasks: Boolean = true
    private val isFilterChanged: Boolean
        get() = filter != appliedFilter

    override fun initStateManager(): TaskListFilterStateManager = scope.get()

    override fun handleUIEvent(event: TaskListFilterUIEvent) = when (event) {
        is TaskListFilterUIEvent.Init -> onInit(event)
        is TaskListFilterUIEvent.ApplyClick -> onApplyClick()
        is TaskListFilterUIEvent.BackClick -> postRouteEvent(TaskListFilterRouteEvent.Back)
        is TaskListFilterUIEvent.DepartmentsSelect -> updateFilter { it.copy(departmentIds = event.departmentIds) }
        is TaskListFilterUIEvent.EmployeesSelect -> updateFilter { it.copy(employeeIds = event.employeeIds) }
        is TaskListFilterUIEvent.PrioritiesSelect -> handlePrioritiesSelected(event.priorities)
        is TaskListFilterUIEvent.DepartmentsClearClick -> updateFilter { it.copy(departmentIds = emptySet()) }
        is TaskListFilterUIEvent.EmployeesClearClick -> updateFilter { it.copy(employeeIds = emptySet()) }
        is TaskListFilterUIEvent.PriorityClearClick -> updateFilter { it.copy(priorities = emptySet()) }
        is TaskListFilterUIEvent.ClearAllClick -> updateFilter { TaskFilter() }
        is TaskListFilterUIEvent.DepartmentsClick -> postRouteEvent(TaskListFilterRouteEvent.Departments(filter.departmentIds))
        is TaskListFilterUIEvent.EmployeesClick -> postRouteEvent(TaskListFilterRouteEvent.Employees(filter.employeeIds))
        is TaskListFilterUIEvent.PrioritiesClick -> {
            // Converts domain priorities to the UI model for the selection screen;
            // handlePrioritiesSelected maps them back.
            val priorities = filter.priorities.map { UiTaskPriorityMapper(it) }.toSet()
            postRouteEvent(TaskListFilterRouteEvent.Priorities(priorities))
        }
    }

    private fun onInit(event: TaskListFilterUIEvent.Init) {
        isOpenTasks = event.isOpen
        launch {
            interactor.getFilterFlow(isOpenTasks).collect {
                // Every emission replaces the working copy too, so unsaved edits are dropped
                // whenever the flow emits again.
                appliedFilter = it
                updateFilter { appliedFilter }
            }
        }
    }

    private fun onApplyClick() {
        if (isFilterChanged) {
            launch {
                // If saveFilter throws, finally still clears loading, but the exception skips the
                // Back route below.
                try {
                    postLoadingState(true)
                    interactor.saveFilter(isOpenTasks, filter)
                } finally {
                    postLoadingState(false)
                }

                postRouteEvent(TaskListFilterRouteEvent.Back)
            }
        } else {
            postRouteEvent(TaskListFilterRouteEvent.Back)
        }
    }

    /**
     * The lambda receives the current working filter, which ClearAllClick ignores by returning a
     * fresh TaskFilter.
     */
    private fun updateFilter(update: (TaskFilter) -> TaskFilter) {
        filter = update(filter)
        postUiState(stateManager.update(filter))
    }

    private fun handlePrioritiesSelected(priorities: Set<UiTaskPriority>) {
        // Priorities that map to the same domain value collapse into one entry through toSet.
        filter = filter.copy(priorities = priorities.map { UiTaskPriorityToTaskPriorityMapper(it) }.toSet())
        postUiState(stateManager.update(filter))
    }
}
