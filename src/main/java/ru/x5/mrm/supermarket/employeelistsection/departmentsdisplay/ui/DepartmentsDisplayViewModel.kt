/*
 * Turns UI events into either a reload of the departments list or a navigation event. A search
 * event stores its query in the state manager before reloading. Each load cancels the previous
 * subscription, so only the flow for the latest query reaches the UI. Every value from that flow
 * is turned into a UI state by the state manager and posted.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain.DepartmentWithEmployeesInteractor
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayRouteEvent
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayStateManager
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayUIEvent
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayUIState

class DepartmentsDisplayViewModel(
    stateManager: DepartmentsDisplayStateManager,
    private val departmentWithEmployeesInteractor: DepartmentWithEmployeesInteractor

) : BaseViewModel<
        DepartmentsDisplayUIEvent,
        DepartmentsDisplayUIState,
        DepartmentsDisplayRouteEvent,
        DepartmentsDisplayStateManager>(stateManager) {
    /**
     * Load and SearchEvent both reload, while department taps and the filter button only post
     * route events and leave the state unchanged.
     */
    override fun handleUIEvent(event: DepartmentsDisplayUIEvent) = when (event) {
        is DepartmentsDisplayUIEvent.Load -> {
            loadDepartments()
        }
        is DepartmentsDisplayUIEvent.SearchEvent -> {
            // The query has to be stored first because loadDepartments reads it back from the
            // state.
            stateManager.updateSearchQuery(event.query)
            loadDepartments()
        }

        is DepartmentsDisplayUIEvent.DepartmentEvent -> {
            postRouteEvent(DepartmentsDisplayRouteEvent.EmployeeBinding(event.departmentId))
        }
        is DepartmentsDisplayUIEvent.FilterEvent -> {
            postRouteEvent(DepartmentsDisplayRouteEvent.OpenFilter)
        }
    }

    /**
     * Keeps the running collection so that the next load can stop it.
     */
    private var departmentsJob: Job? = null

    private fun loadDepartments() {
        val searchQuery = stateManager.state.searchQuery.getOrEmpty()
        // Without this, a slower flow for the earlier query "a" could keep posting results after
        // the user has typed "ab".
        departmentsJob?.cancel()
        departmentsJob = launch {
            val flow = departmentWithEmployeesInteractor.subscribeOnDepartments(searchQuery)
            // Collection runs for as long as the flow emits, and each emission replaces the whole
            // UI state.
            flow
                .map { stateManager.createState(it) }
                .collect { postUIState(it) }
        }
    }
}
