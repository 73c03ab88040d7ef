/*
 * Converts an API employee response into the domain Employee. Most fields are copied one to one,
 * but a null active flag becomes false, departments becomes departmentIds, and a today-shift block
 * is converted through EmployeeTodayShiftMapper only when present.
 */
package ru.x5.una.features.employees.common.data.mapper

import ru.x5.una.features.employees.common.data.api.model.EmployeeResponse
import ru.x5.una.features.employees.common.domain.model.Employee

/**
 * Because it is a function object, callers invoke it like a function.
 */
internal object EmployeeMapper : (EmployeeResponse) -> Employee {
    override fun invoke(response: EmployeeResponse): Employee {
        return Employee(
            id = response.id,
            username = response.username,
            firstName = response.firstName,
            lastName = response.lastName,
            middleName = response.middleName,
            photo = response.photo,
            position = response.position,
            phoneNumber = response.phoneNumber,
            personNumber = response.personNumber,
            departmentIds = response.departments,
            inStore = response.inStore,
            isActive = response.isActive ?: false,
            todayShift = response.todayShift?.let { EmployeeTodayShiftMapper(it) },
        )
    }
}
