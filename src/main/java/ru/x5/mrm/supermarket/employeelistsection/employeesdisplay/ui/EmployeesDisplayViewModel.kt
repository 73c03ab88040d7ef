/*
 * Turns screen events into navigation events, UI state updates and interactor calls for a
 * searchable employee list. Load and search events restart one subscription to the interactor's
 * employee stream. Each emission is cached in currentEmployeeList and turned into UI state by the
 * state manager. The edit-shift event reads that cache, so the employee must first appear in an
 * emission. Activation and shift updates run through launchWithError, wrap the interactor call in
 * loading states, and post a confirmation route event only after success.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.base.bottomSheet.editShift.model.EmployeeShift
import ru.x5.mrm.base.bottomSheet.editShift.model.Shift
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain.EmployeeWithDepartments
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain.EmployeeWithDepartmentsInteractor
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent.OpenEditShift
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent.OpenEmployee
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent.OpenFilter
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent.ShowConfirmedActivateEmployee
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent.ShowConfirmedEditEmployeeShift
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayStateManager
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayUIEvent
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayUIState

class EmployeesDisplayViewModel(
    stateManager: EmployeesDisplayStateManager,
    private val interactor: EmployeeWithDepartmentsInteractor
) : BaseViewModel<EmployeesDisplayUIEvent, EmployeesDisplayUIState, EmployeesDisplayRouteEvent, EmployeesDisplayStateManager>(
    stateManager
) {

    /**
     * Holds the last list emitted by the employee stream. It is replaced on each emission and read
     * only by handleEditShiftEvent.
     */
    private var currentEmployeeList = emptyList<EmployeeWithDepartments>()

    /**
     * Holds the running subscription so a new load can cancel it. It stays null until the first
     * load.
     */
    private var employeesJob: Job? = null

    override fun handleUIEvent(event: EmployeesDisplayUIEvent) {
        when (event) {
            is EmployeesDisplayUIEvent.FilterEvent -> postRouteEvent(OpenFilter)
            is EmployeesDisplayUIEvent.Load -> loadEmployees()
            is EmployeesDisplayUIEvent.EmployeeEvent ->
                postRouteEvent(OpenEmployee(event.employeeId))
            is EmployeesDisplayUIEvent.EmployeeActivateEvent ->
                activateEmployee(event.employeeId)
            is EmployeesDisplayUIEvent.SearchEvent -> {
                // The query is stored first because loadEmployees reads it back from the state
                // manager.
                stateManager.updateSearchQuery(event.query)
                loadEmployees()
            }
            is EmployeesDisplayUIEvent.EmployeeEditShiftEvent -> handleEditShiftEvent(event.employeeId)
            is EmployeesDisplayUIEvent.EditShiftResultEvent -> updateEmployeeShift(event.editShiftResult)
        }
    }

    private fun handleEditShiftEvent(employeeId: Int) {
        // first throws NoSuchElementException when the id is not in the cached list, for example
        // before the stream has emitted. Today's shift begin and end become the shift shown in the
        // editor.
        currentEmployeeList.first { it.employee.id == employeeId }.employee.let { employee ->
            postRouteEvent(
                OpenEditShift(
                    EmployeeShift(
                        employeeId = employee.id,
                        inStore = employee.inStore,
                        shift = Shift(
                            begin = employee.todayShiftBegin,
                            end = employee.todayShiftEnd
                        )
                    )
                )
            )
        }
    }

    private fun loadEmployees() {
        val searchQuery = stateManager.state.searchQuery.orEmpty()
        // Cancelling the previous collection keeps only the latest query's results flowing, so an
        // older query cannot overwrite newer state.
        employeesJob?.cancel()
        employeesJob = launch {
            interactor.subscribeOnEmployees(searchQuery)
                .onEach {
                    // Caching happens before mapping so the list matches the state about to be
                    // posted.
                    currentEmployeeList = it.employeeWithDepartmentsList
                }
                .map {
                    stateManager.createState(it)
                }.collect {
                    postUIState(it)
                }
        }
    }

    private fun activateEmployee(employeeId: Int) {
        // On failure the error is rethrown with a retry action attached
        launchWithError({ throw it.addAction { activateEmployee(employeeId) } }) {
            // The finally block clears the loading state whether the interactor call succeeds or
            // throws. The confirmation below runs only when no exception escapes.
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.activateEmployee(employeeId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(ShowConfirmedActivateEmployee)
        }
    }

    private fun updateEmployeeShift(editShiftResult: EditShiftResult) {
        // On failure the error is rethrown with a retry action attached
        launchWithError({ throw it.addAction { updateEmployeeShift(editShiftResult) } }) {
            // This uses the same pattern as activation: loading is switched off in every outcome,
            // and ShowConfirmedEditEmployeeShift is posted only after the update returns.
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.updateEmployeeShift(editShiftResult)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(ShowConfirmedEditEmployeeShift)
        }
    }
}
