/*
 * Builds the employee selector navigation node from the set of employee ids that are already
 * selected.
 */
package ru.x5.mrm.employee.ui.selector

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val EMPLOYEE_KEY_PREFIX = "employee_"

private const val DEPARTMENT_HEADER_KEY_PREFIX = "department_header_"

fun EmployeeSelectorScreen(selectedEmployeeIds: Set<Int>): NavigationNode {
    return EmployeeSelectorScreen(EmployeeSelectorScreenParams(selectedEmployeeIds))
}
