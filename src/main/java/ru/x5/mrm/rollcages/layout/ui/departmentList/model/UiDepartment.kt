/*
 * Display model for one department row, including its rollCageCount.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList.model

import ru.x5.mrm.core.model.DepartmentType

class UiDepartment(
    val id: Int,
    val name: String,
    val type: DepartmentType,
    val rollCageCount: Int
)
