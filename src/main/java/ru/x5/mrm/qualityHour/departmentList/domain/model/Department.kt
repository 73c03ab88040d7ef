/*
 * Domain record of one department: id, name, type, three item counts and the isMy flag used to
 * split lists.
 */
package ru.x5.mrm.qualityHour.departmentList.domain.model

import ru.x5.mrm.core.model.DepartmentType

class Department(
    val id: Int,
    val name: String,
    val type: DepartmentType,
    val totalCount: Int,
    val markdownCount: Int,
    val writeOffCount: Int,
    val isMy: Boolean
)
