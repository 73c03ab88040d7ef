package ru.x5.dalnetra.aura.features.employee.presentation.model

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType

/**
 * A department on the employee's departments tab; only the directors' group may change it.
 */
data class UiEmployeeDepartment(
    val id: Int,
    val type: UiDepartmentType,
    val name: String,
    val enabled: Boolean,
)
