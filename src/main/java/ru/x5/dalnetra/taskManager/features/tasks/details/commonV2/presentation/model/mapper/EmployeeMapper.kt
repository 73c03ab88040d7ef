/*
 * Converts a domain Employee into the UiEmployee display model. Identity, name parts, photo and
 * position are copied, a full name is built with generateFullFIO, and shift status and times come
 * from today's shift.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO

/**
 * When todayShift is null, shiftType falls back to UNKNOWN and both shift times are null.
 * Otherwise the shift type also depends on the inStore flag.
 */
fun Employee.toUiEmployee(): UiEmployee {
    return UiEmployee(
        id = id,
        username = username,
        fullName = generateFullFIO(
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
        ),
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        photoUrl = photo,
        position = position,
        shiftType = todayShift?.toUiEmployeeShiftType(inStore = inStore) ?: UiEmployeeShiftType.UNKNOWN,
        todayShiftBegin = todayShift?.startDateTime,
        todayShiftEnd = todayShift?.endDateTime,
    )
}
