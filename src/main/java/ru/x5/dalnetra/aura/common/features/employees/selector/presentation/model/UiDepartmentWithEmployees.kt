/*
 * Pairs an optional department with a list of employees; it is marked deprecated with an empty
 * message.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.model

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee

@Deprecated("")
data class UiDepartmentWithEmployees(
    val department: UiDepartment?,
    val employees: List<UiEmployee>,
)
