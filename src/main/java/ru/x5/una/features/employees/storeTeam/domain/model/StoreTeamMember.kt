/*
 * Store team member data: id, username, shift state and departments are required, while the name
 * parts, photo and position may be null.
 */
package ru.x5.una.features.employees.storeTeam.domain.model

import ru.x5.una.features.departments.common.domain.model.Department
import ru.x5.una.features.employees.common.domain.model.EmployeeOnTodayShiftState

data class StoreTeamMember(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photo: String?,
    val position: String?,
    val onTodayShiftState: EmployeeOnTodayShiftState,
    val departments: List<Department>
)
