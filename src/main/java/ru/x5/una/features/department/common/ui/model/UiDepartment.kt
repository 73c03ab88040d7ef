package ru.x5.una.features.department.common.ui.model

/**
 * A department as the Una screens show it: its kind (for its icon and colour) and its name.
 */
data class UiDepartment(
    val type: UiDepartmentType,
    val name: String,
)
