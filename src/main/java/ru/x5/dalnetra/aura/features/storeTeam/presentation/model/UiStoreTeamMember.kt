/*
 * Holds one store team member's display data: username, nullable name parts and full name, photo
 * and position, today's shift state, departments, and temporary and loading flags. The companion
 * builds a placeholder member marked by isLoadingData.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.model

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO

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
    val isTemporary: Boolean = false,
    val isLoadingData: Boolean = false
){
    companion object{
        /**
         * Builds a new instance on each call, with id -1, fixed dummy text, no photo, NOT_ON_SHIFT
         * and two UNKNOWN departments.
         */
        fun createLoadingData(): UiStoreTeamMember {
            return UiStoreTeamMember(
                id = -1L,
                username = "username",
                fullName = generateFullFIO("first", "last", "middle"),
                firstName = "first",
                lastName = "last",
                middleName = "middle",
                photoUrl = null,
                position = "position",
                onTodayShiftState = UiMemberOnTodayShiftState.NOT_ON_SHIFT,
                departments = listOf(UiDepartment(UiDepartmentType.UNKNOWN, "department"), UiDepartment(UiDepartmentType.UNKNOWN, "department")),
                isTemporary = false,
                isLoadingData = true
            )
        }
    }
}
