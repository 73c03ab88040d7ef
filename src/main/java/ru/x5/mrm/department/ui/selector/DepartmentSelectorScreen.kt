package ru.x5.mrm.department.ui.selector

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Wraps the ids in DepartmentSelectorScreenParams and delegates to the overload that takes params.
 */
fun DepartmentSelectorScreen(
    selectedDepartmentIds: Set<Int>
): NavigationNode = DepartmentSelectorScreen(
    params = DepartmentSelectorScreenParams(selectedDepartmentIds = selectedDepartmentIds)
)

private const val DEPARTMENT_KEY_PREFIX = "department_"
private const val USER_ASSOCIATED_DEPARTMENTS_HEADER_KEY = "user_associated_departments_header"
private const val OTHER_DEPARTMENTS_HEADER_KEY = "other_departments_header"
