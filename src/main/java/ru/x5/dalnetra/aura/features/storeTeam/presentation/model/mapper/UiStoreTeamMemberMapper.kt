/*
 * Converts a domain store team member into its UI model: it copies the identity, name parts,
 * photo, position and temporary flag, builds a full name from the three name parts, reduces the
 * shift state to two UI values and maps each department through UiDepartmentMapper.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeOnTodayShiftState
import ru.x5.dalnetra.aura.features.storeTeam.domain.model.StoreTeamMember
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiMemberOnTodayShiftState
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO

internal object UiStoreTeamMemberMapper {

    operator fun invoke(
        domain: StoreTeamMember,
    ): UiStoreTeamMember = UiStoreTeamMember(
        id = domain.id,
        username = domain.username,
        fullName = generateFullFIO(
            domain.firstName,
            domain.lastName,
            domain.middleName,
        ),
        firstName = domain.firstName,
        lastName = domain.lastName,
        middleName = domain.middleName,
        photoUrl = domain.photo,
        position = domain.position,
        onTodayShiftState = when (domain.onTodayShiftState) {
            // Only ON_SHIFT stays ON_SHIFT; the else branch turns every other domain state into
            // NOT_ON_SHIFT.
            EmployeeOnTodayShiftState.ON_SHIFT -> UiMemberOnTodayShiftState.ON_SHIFT
            else -> UiMemberOnTodayShiftState.NOT_ON_SHIFT
        },
        departments = domain.departments.map { department ->
            UiDepartmentMapper(department)
        },
        isTemporary = domain.isTemporary,
    )
}
