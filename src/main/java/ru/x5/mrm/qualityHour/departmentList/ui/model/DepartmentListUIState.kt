/*
 * Screen state: two department lists, myDepartments and otherDepartments, plus an error flag.
 */
package ru.x5.mrm.qualityHour.departmentList.ui.model

data class DepartmentListUIState(
    val myDepartments: List<UiDepartment>,
    val otherDepartments: List<UiDepartment>,
    val isError: Boolean,
)
