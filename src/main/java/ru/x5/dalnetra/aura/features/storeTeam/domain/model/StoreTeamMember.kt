/*
 * Holds one store team member for display: identity, optional name parts, photo and position,
 * today's shift state, resolved department objects and whether the member is temporary.
 */
package ru.x5.dalnetra.aura.features.storeTeam.domain.model

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeOnTodayShiftState

@Deprecated("")
data class StoreTeamMember(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photo: String?,
    val position: String?,
    val onTodayShiftState: EmployeeOnTodayShiftState,
    val departments: List<Department>,
    val isTemporary: Boolean,
)
