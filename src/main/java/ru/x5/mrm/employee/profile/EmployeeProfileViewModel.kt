/*
 * Drives an employee profile screen by turning each UI event into either a route event or a
 * coroutine call to the interactor. An EmployeeData event should come first: it stores the id that
 * every later action uses and starts collecting the employee stream, which caches the employee and
 * its department lists. Activate, delete and shift updates all follow one pattern: show loading,
 * call the interactor, clear loading in a finally block, then post a confirmation route event only
 * on success. Failures go to onError, which rethrows them with a retry action attached.
 */
package ru.x5.mrm.employee.profile

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.base.bottomSheet.editShift.model.EmployeeShift
import ru.x5.mrm.base.bottomSheet.editShift.model.Shift
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.employee.domain.Department
import ru.x5.mrm.employee.domain.Employee
import ru.x5.mrm.employee.domain.OldEmployeeInteractor

class EmployeeProfileViewModel(
    stateManager: EmployeeProfileStateManager,
    private val interactor: OldEmployeeInteractor
) :
    BaseViewModel<EmployeeProfileUIEvent, EmployeeProfileUIState, EmployeeProfileRouteEvent, EmployeeProfileStateManager>(
        stateManager = stateManager
    ) {
    private lateinit var employee: Employee
    /**
     * Set only by EmployeeData; until then schedule, activate, delete and edit-shift all use 0.
     */
    private var employeeId: Int = 0
    /**
     * Ids of the active departments as last received, e.g. departments with ids 3 and 7 give [3,
     * 7]; rebuilt from scratch on every emission.
     */
    var defaultActiveIds = emptyList<Int>()
    /**
     * Fresh mutable copies are made on each emission, so any changes made through these lists are
     * replaced by the next emission.
     */
    var activeDepartments = mutableListOf<Department>()
    var inactiveDepartments = mutableListOf<Department>()


    override fun handleUIEvent(event: EmployeeProfileUIEvent) {
        when (event) {
            is EmployeeProfileUIEvent.ShowSchedule -> {
                postRouteEvent(EmployeeProfileRouteEvent.OpenSchedule(employeeId))
            }

            is EmployeeProfileUIEvent.ActivateClicked -> activate(employeeId)

            is EmployeeProfileUIEvent.EmployeeData -> {
                employeeId = event.employeeId;
                subscribeOnEmployee(event.employeeId);
            }

            is EmployeeProfileUIEvent.EditShiftResultEvent -> {
                updateEmployeeShift(event.editShiftResult)
            }

            is EmployeeProfileUIEvent.EmployeeEditShiftEvent -> {
                handleEmployeeEditShiftEvent()
            }

            is EmployeeProfileUIEvent.Delete -> {
                // Only asks for confirmation; the interactor is not called until DeleteConfirmed
                // arrives.
                postRouteEvent(EmployeeProfileRouteEvent.ShowConfirmedDelete)
            }

            is EmployeeProfileUIEvent.DeleteConfirmed -> {
                delete()
            }
        }
    }


    // Errors are rethrown with a retry action attached
    private fun activate(employeeId: Int) {
        launchWithError(onError = {
            throw it.addAction { activate(employeeId) }
        }) {
            // The finally block clears loading even when the call throws, and the confirmation
            // below runs only when it returns normally.
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.activateEmployee(employeeId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(EmployeeProfileRouteEvent.ShowConfirmedActivateEmployee)
        }
    }

    /**
     * Reads the employeeId field rather than taking a parameter, so a retry uses whatever id is
     * current when it runs.
     */
    private fun delete() {
        launchWithError(onError = {
            throw it.addAction { delete() }
        }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.deleteEmployee(employeeId)

            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(EmployeeProfileRouteEvent.ConfirmedDeleteEmployee)
        }
    }

    private fun updateEmployeeShift(editShiftResult: EditShiftResult) {
        // The retry action captures this same editShiftResult and resubmits it unchanged.
        launchWithError({ throw it.addAction { updateEmployeeShift(editShiftResult) } }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.updateEmployeeShift(editShiftResult)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(EmployeeProfileRouteEvent.ShowConfirmedEditEmployeeShift)
        }
    }

    private fun subscribeOnEmployee(employeeId: Int) {
        // Each emission updates the cached employee and department lists before it posts the new
        // UI state, so event handlers see data that matches the screen.
        launch {
            interactor.subscribeOnEmployee(employeeId).collect{ respEmp ->
                employee = respEmp
                activeDepartments = respEmp.activeDepartments.toMutableList()
                inactiveDepartments = respEmp.inactiveDepartments.toMutableList()
                defaultActiveIds = activeDepartments.map { it.id }
                postUIState(stateManager.updateEmployee(respEmp))
            }
        }
    }

    private fun handleEmployeeEditShiftEvent(){
        // Reads the lateinit employee, so this does nothing until at least one emission from
        // subscribeOnEmployee. A null isStore is treated as false.
        if (!::employee.isInitialized) return
        val isStore = employee.isStore ?: false
        val shift = Shift(employee.beginShift, employee.endShift)
        // Bundles the id, store flag and current shift bounds for the edit-shift route.
        val editShiftResult = EmployeeShift(employeeId, isStore, shift)
        postRouteEvent(EmployeeProfileRouteEvent.OpenEditShift(editShiftResult))

    }

}
