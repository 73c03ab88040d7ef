/*
 * UI-side copy of a department that screens render; isUserAssociated defaults to null when not
 * given.
 */
package ru.x5.mrm.department.ui.model

data class UiDepartment(
    val id: Int,
    val type: UiDepartmentType,
    val name: String?,
    val isUserAssociated: Boolean? = null,
)
