/*
 * Turns domain groupings of departments and employees into UI state for the employee selector and
 * remembers the latest result. update maps each group to its UI form and stores the result
 * together with the selected ids before returning it. A group with no department gets a
 * placeholder department, and each employee is copied field by field into a UiEmployee.
 */
package ru.x5.mrm.employee.ui.selector

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.employee.domain.model.DepartmentWithEmployee
import ru.x5.mrm.employee.ui.model.UiEmployee
import ru.x5.mrm.employee.domain.model.Employee
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorUIState
import ru.x5.mrm.employee.ui.selector.model.UiDepartmentWithEmployees
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class EmployeeSelectorStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<EmployeeSelectorUIState>() {

    /**
     * Resolved lazily, so the string is read only when a group without a department is mapped.
     */
    private val withoutDepartmentsTitle: String by resourceDelegate.lazyString(R.string.without_departments)

    override var state: EmployeeSelectorUIState =
        EmployeeSelectorUIState(emptyList(), emptySet())

    fun update(
        departmentsWithEmployees: List<DepartmentWithEmployee>,
        selectedEmployeeIds: Set<Int>
    ): EmployeeSelectorUIState {
        // copy keeps any other fields of the current state and replaces only the groups and the
        // selection.
        val newState = state.copy(
            departmentsWithEmployees = departmentsWithEmployees.map { departmentWithEmployee ->
                departmentWithEmployee.mapToUiDepartmentWithEmployees()
            },
            selectedEmployeeIds = selectedEmployeeIds
        )
        state = newState
        // The returned object is the one now held in state, so the caller can post it directly.
        return state
    }

    private fun DepartmentWithEmployee.mapToUiDepartmentWithEmployees(): UiDepartmentWithEmployees {
        // A null department becomes a placeholder with id -1, UNKNOWN type and the localized
        // title, so its employees are still shown as a group.
        val department = this.department?.let { UiDepartmentMapper(it) } ?: UiDepartment(
            id = -1,
            type = UiDepartmentType.UNKNOWN,
            name = withoutDepartmentsTitle
        )
        return UiDepartmentWithEmployees(
            department = department,
            employees = this.employees.mapToUiEmployees()
        )
    }

    /**
     * Maps the employees one to one, keeping their order; an empty list gives an empty list.
     */
    private fun List<Employee>.mapToUiEmployees(): List<UiEmployee> {
        return map { employee ->
            UiEmployee(
                id = employee.id,
                username = employee.username,
                fullName = employee.fullName,
                firstName = employee.firstName,
                lastName = employee.lastName,
                photoUrl = employee.photoUrl,
                position = employee.position,
                shiftType = employee.shiftType,
                todayShiftBegin = employee.todayShiftBegin,
                todayShiftEnd = employee.todayShiftEnd
            )
        }
    }
}
