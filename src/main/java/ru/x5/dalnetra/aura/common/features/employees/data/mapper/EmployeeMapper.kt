/*
 * Converts a network employee response into the domain Employee, copying fields one to one, except
 * that departments become departmentIds and today's shift is converted by
 * EmployeeTodayShiftMapper.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee

internal object EmployeeMapper {

    operator fun invoke(response: EmployeeResponse): Employee {
        return response.run {
            // A null isActive becomes false and a null todayShift stays null; a present shift is
            // parsed and can throw on malformed text.
            Employee(
                id = id,
                username = username,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                photo = photo,
                position = position,
                phoneNumber = phoneNumber,
                personNumber = personNumber,
                departmentIds = departments,
                inStore = inStore,
                isActive = isActive ?: false,
                todayShift = todayShift?.let { EmployeeTodayShiftMapper(it) },
                isTemporary = isTemporary,
            )
        }
    }
}
