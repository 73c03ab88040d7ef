/*
 * Department list screen state: two separate lists, myDepartments and otherDepartments.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList.model

import androidx.compose.runtime.Stable

@Stable
data class DepartmentListUIState(
    val myDepartments: List<UiDepartment>,
    val otherDepartments: List<UiDepartment>
)
