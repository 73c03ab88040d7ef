/*
 * Drives an employee-to-department binding screen by turning UI events into states built by the
 * state manager and posting them. A Load event stores the department id, then starts two
 * coroutines: one posts the department title, the other collects the employee flow and posts a
 * fresh list state for every emission. Check and Search events change the state manager's current
 * state directly and post the result. Save posts a loading state, binds the active list's ids to
 * the stored department, clears loading and posts a Finish route event.
 */
package ru.x5.mrm.employeeBinding.ui

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.employeeBinding.domian.BindingUseCase
import ru.x5.mrm.employeeBinding.domian.DepartmentInteractor
import ru.x5.mrm.employeeBinding.domian.EmployeeBindingInteractor
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingRouteEvent
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingStateManager
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.CheckEmployee
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.Load
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.Save
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIEvent.Search
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingUIState

class EmployeeBindingViewModel(
    stateManager: EmployeeBindingStateManager,
    private val bindingUseCase: BindingUseCase,
    private val employeeBindingInteractor: EmployeeBindingInteractor,
    private val departmentInteractor: DepartmentInteractor
) : BaseViewModel<EmployeeBindingUIEvent, EmployeeBindingUIState, EmployeeBindingRouteEvent, EmployeeBindingStateManager>(
    stateManager) {

    /**
     * Written only by Load and read by Save, so a Save that arrives before any Load binds to
     * department 0.
     */
    private var departmentId = 0

    override fun handleUIEvent(event: EmployeeBindingUIEvent) {
        when (event) {
            is Load -> {
                departmentId = event.departmentId
                loadDepartmentTitle(departmentId)
                loadEmployees(departmentId)
            }

            is CheckEmployee -> handleCheckEmployeeEvent(event)

            is Save -> handleSaveEvent()

            is Search -> handleSearchEvent(event)
        }
    }

    private fun loadEmployees(departmentId: Int) {
        launch {
            // The departmentId used for every list built here is the one passed when this Load
            // ran.
            employeeBindingInteractor.subscribeOnEmployees()
                .map { stateManager.createList(departmentId, it) }
                .collect(::postUIState)
        }
    }

    private fun loadDepartmentTitle(departmentId: Int) {
        launch {
            // A null title posts nothing, so the title state stays as it was.
            departmentInteractor.getDepartmentTitle(departmentId)?.let {
                stateManager.createTitle(it).apply(::postUIState)
            }
        }
    }

    private fun handleCheckEmployeeEvent(event: CheckEmployee) {
        stateManager.updateList(event.employeeId, event.isCheck).apply(::postUIState)
    }

    private fun handleSaveEvent() {
        // On failure the error is rethrown with a retry action attached
        launchWithError({ throw it.addAction { handleSaveEvent() } }) {
            // The catch clears loading before rethrowing, so the indicator does not stay on after
            // a failed bind; the clear after the try runs only on success, before Finish is
            // routed.
            try {
                stateManager.createLoadingState(true).apply(::postUIState)
                bindingUseCase.bind(departmentId, getEmployeeIds(stateManager.state.activeList))
            } catch (e: Throwable) {
                stateManager.createLoadingState(false).apply(::postUIState)
                throw e
            }
            stateManager.createLoadingState(false).apply(::postUIState)
            postRouteEvent(EmployeeBindingRouteEvent.Finish)
        }
    }

    private fun handleSearchEvent(event: Search) {
        // A null query is ignored, and so is an empty one while no search is active; an empty
        // query during an active search is still passed on.
        val query = event.query ?: return
        if (stateManager.state.searchQuery == null && query.isEmpty()) return
        stateManager.searchInactiveEmployee(query).apply(::postUIState)
    }

    /**
     * Keeps the active list's order, so the ids sent to bind follow the list's order.
     */
    private fun getEmployeeIds(list: List<CheckableEmployeeWithDepartmentsItem>) =
        list.map { it.id }
}
