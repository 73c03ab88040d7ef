/*
 * UI record for a store team member. It holds the name parts, a prebuilt full name, a photo URL, a
 * position, today's shift state and the member's departments. The companion factory builds a
 * placeholder member. That placeholder has isLoadingData set, id -1, fixed dummy text and two
 * departments of UNKNOWN type.
 */
package ru.x5.una.features.employees.storeTeam.presentation.model

import ru.x5.una.features.department.common.ui.model.UiDepartment
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.utils.string.generateFullFIO

data class UiStoreTeamMember(
    val id: Long,
    val username: String,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photoUrl: String?,
    val position: String?,
    val onTodayShiftState: UiMemberOnTodayShiftState,
    val departments: List<UiDepartment>,
    val isLoadingData: Boolean = false
) {

    companion object {
        /**
         * Returns a new instance on every call. isLoadingData is set to true only here, so
         * consumers can tell a placeholder from mapped members, which keep the false default.
         */
        fun createLoadingData(): UiStoreTeamMember {
            return UiStoreTeamMember(
                id = -1,
                username = "username",
                fullName = generateFullFIO("first", "last", "middle"),
                firstName = "first",
                lastName = "last",
                middleName = "middle",
                photoUrl = null,
                position = "position",
                onTodayShiftState = UiMemberOnTodayShiftState.NOT_ON_SHIFT,
                departments = listOf(
                    UiDepartment(UiDepartmentType.UNKNOWN, "department"),
                    UiDepartment(UiDepartmentType.UNKNOWN, "department")
                ),
                isLoadingData = true
            )
        }
    }

}
