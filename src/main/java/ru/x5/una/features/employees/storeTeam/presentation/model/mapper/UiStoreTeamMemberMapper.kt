/*
 * Converts a domain StoreTeamMember into a UiStoreTeamMember as a function object, so it can be
 * passed directly wherever a (StoreTeamMember) -> UiStoreTeamMember is expected. Ids and name
 * parts are copied unchanged. fullName is built by generateFullFIO from the first, last and middle
 * names, in that order. photo becomes photoUrl, the shift state is reduced to two values, and each
 * department goes through UiDepartmentMapper.
 */
package ru.x5.una.features.employees.storeTeam.presentation.model.mapper

import ru.x5.una.features.department.common.ui.model.mapper.UiDepartmentMapper
import ru.x5.una.features.employees.common.domain.model.EmployeeOnTodayShiftState
import ru.x5.una.features.employees.storeTeam.domain.model.StoreTeamMember
import ru.x5.una.features.employees.storeTeam.presentation.model.UiMemberOnTodayShiftState
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.una.utils.string.generateFullFIO

object UiStoreTeamMemberMapper : (StoreTeamMember) -> UiStoreTeamMember {
    override fun invoke(domain: StoreTeamMember): UiStoreTeamMember {
        return UiStoreTeamMember(
            id = domain.id,
            username = domain.username,
            fullName = generateFullFIO(
                domain.firstName,
                domain.lastName,
                domain.middleName
            ),
            firstName = domain.firstName,
            lastName = domain.lastName,
            middleName = domain.middleName,
            photoUrl = domain.photo,
            position = domain.position,
            onTodayShiftState = when (domain.onTodayShiftState) {
                // Only ON_SHIFT maps to ON_SHIFT. Every other domain value falls through the else
                // branch to NOT_ON_SHIFT, including any value added to the enum later.
                EmployeeOnTodayShiftState.ON_SHIFT -> UiMemberOnTodayShiftState.ON_SHIFT
                else -> UiMemberOnTodayShiftState.NOT_ON_SHIFT
            },
            departments = domain.departments.map(UiDepartmentMapper::invoke)
        )
    }
}
