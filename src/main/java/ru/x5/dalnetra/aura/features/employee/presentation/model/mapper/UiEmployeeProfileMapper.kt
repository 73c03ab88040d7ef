package ru.x5.dalnetra.aura.features.employee.presentation.model.mapper

import ru.x5.dalnetra.aura.features.employee.domain.model.Employee
import ru.x5.dalnetra.aura.features.employee.presentation.model.InfoGroupList
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/*
 * Маппер для типа данных [Employee]
 */
object UiEmployeeProfileMapper {

    suspend fun map(employee: Employee): UiEmployeeProfile {
        // The first value fills shiftTitle and the nullable second fills shiftText; begin and end
        // times are also kept unformatted in the profile.
        val shiftPair: Pair<String, String?> = getShiftDisplayText(
            shiftType = employee.shiftType,
            beginShift = employee.beginShift,
            endShift = employee.endShift,
            showActiveShift = true
        )
        val infoGroups: InfoGroupList = createInfoGroupList(employee)
        // lastName comes from secondName, only active departments are kept, and the personnel
        // number goes through getOrDummy instead of being copied as is.
        return UiEmployeeProfile(
            id = employee.id,
            firstName = employee.firstName,
            lastName = employee.secondName,
            position = employee.position,
            personnelNumber = employee.personnelNumber.getOrDummy(),
            account = employee.account,
            photoUrl = employee.iconUrl,
            departments = employee.activeDepartments,
            shiftTitle = shiftPair.first,
            shiftText = shiftPair.second,
            shiftType = employee.shiftType,
            infoList = infoGroups,
            inStore = employee.isStore,
            beginShift = employee.beginShift,
            endShift = employee.endShift
        )
    }
}
