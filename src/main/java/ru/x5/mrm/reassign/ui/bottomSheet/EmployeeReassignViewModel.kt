/*
 * Backs a bottom sheet for reassigning a task to another employee. A Load event stores the task,
 * current employee and department, then fetches employees through the interactor. processEmployees
 * splits the cached list into the selected employee, department members and everyone else.
 * Selection re-splits that cache and search re-filters it, so neither calls the interactor again.
 * Assign sends the reassignment and, on success, emits a route result.
 */
package ru.x5.mrm.reassign.ui.bottomSheet

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.reassign.domain.Employee
import ru.x5.mrm.reassign.domain.ReassignInteractor
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignRouteEvent
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignUIEvent
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignUIState
import ru.x5.mrm.base.ktx.addAction

class EmployeeReassignViewModel(
    stateManager: EmployeeReassignStateManager,
    private val interactor: ReassignInteractor,
) : BaseViewModel<
        EmployeeReassignUIEvent,
        EmployeeReassignUIState,
        EmployeeReassignRouteEvent,
        EmployeeReassignStateManager>(stateManager) {

    /**
     * All four of these are set only by events: Load sets the first three, Selected replaces
     * selectedEmployeeId, and Search sets searchQuery.
     */
    private var taskId: String? = null
    private var selectedEmployeeId: Int? = null
    private var departmentId: Int? = null
    private var searchQuery: String? = null

    /**
     * These are derived from employees by processEmployees and rebuilt from scratch on every call
     * to it.
     */
    private var selectedEmployee: Employee? = null
    private val departmentEmployees: MutableList<Employee> = mutableListOf()
    private val otherEmployees: MutableList<Employee> = mutableListOf()

    /**
     * This is the last successful fetch result. It stays empty until a load succeeds, so a
     * Selected event before then yields no employees.
     */
    private var employees: List<Employee> = emptyList()

    override fun handleUIEvent(event: EmployeeReassignUIEvent) {
        when (event) {
            is EmployeeReassignUIEvent.Load -> handleLoad(event)
            is EmployeeReassignUIEvent.Selected -> handleSelected(event)
            is EmployeeReassignUIEvent.Search -> handleSearch(event)
            is EmployeeReassignUIEvent.Assign -> handleAssign()
        }
    }

    private fun handleLoad(event: EmployeeReassignUIEvent.Load) {
        taskId = event.taskId
        selectedEmployeeId = event.employeeId
        departmentId = event.departmentId

        loadEmployees()
    }

    private fun loadEmployees() {
        // Errors are rethrown with a retry action attached
        launchWithError({ throw it.addAction(action = { loadEmployees() }) }) {
            postUIState(stateManager.createLoadingState(true))

            // If getEmployees throws, the assignment never happens and employees keeps its
            // previous value. The finally block still posts a non-loading state before the error
            // reaches the handler.
            employees = try {
                // This requires a prior Load event. Otherwise taskId is null and the !! throws
                // inside the launched block.
                interactor.getEmployees(taskId!!)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }

            processEmployees()
            postUIState(
                stateManager.update(
                    selectedEmployee,
                    filterBySearchQuery(departmentEmployees),
                    filterBySearchQuery(otherEmployees),
                )
            )
        }
    }

    private fun processEmployees() {
        selectedEmployee = null
        departmentEmployees.clear()
        otherEmployees.clear()

        val tempDepartmentEmployees = mutableListOf<Employee>()
        val tempOtherEmployees = mutableListOf<Employee>()

        employees.forEach { employee ->
            val employeeId = employee.id

            // The matching employee is kept out of both lists. If several share the id, the last
            // one seen wins. If none match, selectedEmployee stays null.
            if (selectedEmployeeId?.let { employeeId == it } == true) {
                selectedEmployee = employee
                return@forEach
            }

            // Membership means any of the employee's departments has the stored departmentId. With
            // a null departmentId, every employee falls into otherEmployees.
            val hasDepartment = employee.departments.any { it.id == departmentId }
            if (hasDepartment) {
                tempDepartmentEmployees.add(employee)
            } else {
                tempOtherEmployees.add(employee)
            }
        }

        // Employees with a known shift type go first, each group sorted by name
        departmentEmployees.addAll(
            tempDepartmentEmployees
                .filter { it.shiftType != EmployeeShiftType.UNKNOWN }
                .sortedBy { it.fullName }
        )

        // UNKNOWN-shift employees are appended after the known ones. For example, department
        // members Boris (UNKNOWN) and Anna (DAY) come out as [Anna, Boris].
        departmentEmployees.addAll(
            tempDepartmentEmployees
                .filter { it.shiftType == EmployeeShiftType.UNKNOWN }
                .sortedBy { it.fullName }
        )

        otherEmployees.addAll(
            tempOtherEmployees
                .filter { it.shiftType != EmployeeShiftType.UNKNOWN }
                .sortedBy { it.fullName }
        )

        otherEmployees.addAll(
            tempOtherEmployees
                .filter { it.shiftType == EmployeeShiftType.UNKNOWN }
                .sortedBy { it.fullName }
        )
    }

    private fun handleSelected(event: EmployeeReassignUIEvent.Selected) {
        selectedEmployeeId = event.employeeId

        processEmployees()
        postUIState(
            stateManager.update(
                selectedEmployee,
                filterBySearchQuery(departmentEmployees),
                filterBySearchQuery(otherEmployees),
            )
        )
    }

    private fun handleSearch(event: EmployeeReassignUIEvent.Search) {
        searchQuery = event.searchQuery

        postUIState(
            stateManager.update(
                selectedEmployee,
                filterBySearchQuery(departmentEmployees),
                filterBySearchQuery(otherEmployees),
            )
        )
    }

    private fun filterBySearchQuery(list: List<Employee>): List<Employee> {
        // A null query leaves the list unfiltered. Otherwise the match is a substring test after
        // both sides pass through toDefaultLowerCase, so "iv" matches "Ivanov".
        val searchQuery = searchQuery ?: return list

        return list.filter {
            it.fullName
                .toDefaultLowerCase()
                .contains(searchQuery.toDefaultLowerCase())
        }
    }

    private fun handleAssign() {
        // Taps are ignored until a load has run and an employee is selected. The !! calls below
        // rely on this check.
        if (taskId == null || selectedEmployee == null) return

        // Errors are rethrown with a retry action attached
        launchWithError({ throw it.addAction(action = { handleAssign() }) }) {
            postUIState(stateManager.createLoadingState(true))

            try {
                interactor.reassign(
                    taskId!!,
                    selectedEmployee!!.id,
                )
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }

            // This is reached only when reassign returns normally. A thrown error skips the result
            // and goes to the handler with a retry.
            postRouteEvent(EmployeeReassignRouteEvent.Result(selectedEmployee!!.id))
        }
    }
}
