/*
 * Screen state for the profile, filled by UiProfileMapper from a domain Profile and the viewer's
 * role.
 */
package ru.x5.dalnetra.profile.presentation.model

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType

/**
 * Defaults give an empty profile with an UNKNOWN shift, no time text and an empty info list,
 * usable before data arrives.
 */
data class UiProfile(
    val id: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val position: String? = null,
    val personnelNumber: String = "",
    val account: String = "",
    val photoUrl: String? = null,
    val shiftType: EmployeeShiftType = EmployeeShiftType.UNKNOWN,
    val departments: List<Department> = emptyList(),
    val shiftTitle: String = "",
    val shiftText: String? = null,
    val infoList: InfoGroupList = InfoGroupList(),
    val inStore: Boolean? = false,
)
