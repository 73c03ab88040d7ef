/*
 * Display model of one department: id, name, type, and its total, markdown and write-off counts.
 */
package ru.x5.mrm.qualityHour.departmentList.ui.model

import ru.x5.mrm.core.model.DepartmentType

class UiDepartment(
    val id: Int,
    val name: String,
    val type: DepartmentType,
    val totalCount: Int,
    val markdownCount: Int,
    val writeOffCount: Int,
)
