/*
 * Holds an employee's departments as two mutable lists, active and inactive, which are filled from
 * the interactor's employee flow once an EmployeeData event arrives. Each SelectDepartment event
 * moves one department between the lists. It then posts whether the active ids still match the ids
 * from the latest emission. Save sends the active ids to the interactor and then routes Finish.
 * EmployeeData has to come first, because Save uses the stored employeeId, which stays 0 until
 * that event.
 */
package ru.x5.mrm.employee.bind

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.employee.domain.Department
import ru.x5.mrm.employee.domain.OldEmployeeInteractor
import ru.x5.mrm.employee.ui.model.EmployeeRouteEvent

class BindDepartamentsViewModel(
    stateManager: BindDepartamentsStateManager,
    private val interactor: OldEmployeeInteractor
) : BaseViewModel<BindDepartamentsUIEvent, BindDepartamentsUIState, EmployeeRouteEvent, BindDepartamentsStateManager>(
    stateManager
) {

    private var employeeId: Int = 0
    /**
     * Holds the active ids from the latest emission and is the baseline that each selection is
     * compared against.
     */
    private var defaultActiveIds = emptyList<Int>()
    private var activeDepartments: MutableList<Department> = mutableListOf()
    private var inactiveDepartments: MutableList<Department> = mutableListOf()

    override fun handleUIEvent(event: BindDepartamentsUIEvent) = when (event) {
        is BindDepartamentsUIEvent.EmployeeData -> {
            employeeId = event.employeeId
            subscribeOnEmployee(employeeId)
        }
        is BindDepartamentsUIEvent.SelectDepartment -> handleSelectDepartmentEvent(event)
        BindDepartamentsUIEvent.Save -> save(employeeId)
    }

    private fun save(employeeId: Int) {
        // A retry calls save again, so the array is rebuilt from the lists as they stand at that
        // moment.
        val idsArray = activeDepartments.map { it.id }.toIntArray()
        // On failure the error carries a retry action that repeats the save
        launchWithError({ throw it.addAction { save(employeeId) } }) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.updateDepartments(employeeId, idsArray)
            } finally {
                // The finally block hides the loader even when the update throws; Finish is posted
                // only if the update returns normally.
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(EmployeeRouteEvent.Finish)
        }
    }

    private fun handleSelectDepartmentEvent(event: BindDepartamentsUIEvent.SelectDepartment) {
        // When isChecked is true the department moves from activeDepartments to
        // inactiveDepartments; when it is false it moves the other way.
        val departmentsList = if (event.isChecked) activeDepartments else inactiveDepartments
        val targetList = if (event.isChecked) inactiveDepartments else activeDepartments

        // An id that is not in the source list changes nothing, yet the state below is still
        // posted.
        departmentsList
            .find { it.id == event.departmentId }
            ?.run {
                departmentsList.remove(this)
                targetList.add(this)
            }

        val isDataActual = defaultActiveIds isEqualLists activeDepartments.map { it.id }
        postUIState(
            stateManager.updateDepartments(
                activeDepartments,
                inactiveDepartments,
                isDataActual
            )
        )
    }

    private fun subscribeOnEmployee(employeeId: Int) {
        // Each emission replaces both lists and the baseline, so moves that have not been saved
        // are dropped.
        launch {
            interactor.subscribeOnEmployee(employeeId)
                .collect {
                    // The emitted lists are copied so that selection events edit these copies and
                    // not the emitted object.
                    activeDepartments = it.activeDepartments.toMutableList()
                    inactiveDepartments = it.inactiveDepartments.toMutableList()
                    defaultActiveIds = activeDepartments.map { it.id }
                    postUIState(stateManager.updateEmployee(it))
                }
        }
    }
}
