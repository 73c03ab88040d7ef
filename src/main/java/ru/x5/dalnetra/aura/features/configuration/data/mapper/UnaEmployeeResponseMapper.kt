/*
 * Converts an employee domain model into the bridge's UnaEmployeeResponse as a single
 * field-by-field copy, filling in defaults where the employee has no value.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaEmployeeResponse

/**
 * Null first, last or middle names become empty strings, the id is narrowed with toInt(), username
 * goes into account, and todayShift is always null.
 */
fun mapUnaEmployeeResponse(employee: Employee): UnaEmployeeResponse {
    return UnaEmployeeResponse(
        id = employee.id.toInt(),
        firstName = employee.firstName ?: "",
        lastName = employee.lastName ?: "",
        middleName = employee.middleName ?: "",
        account = employee.username,
        phoneNumber = employee.phoneNumber,
        personNumber = employee.personNumber,
        position = employee.position,
        photo = employee.photo,
        departmentsList = employee.departmentIds,
        todayShift = null,
        inStore = employee.inStore
    )
}
