/*
 * Builds the reduced EmployeeShortened view from the same EmployeeResponse. It keeps only
 * identity, name, photo and the today shift, and converts the shift only when the response carries
 * one.
 */
package ru.x5.una.features.employees.common.data.mapper

import ru.x5.una.features.employees.common.data.api.model.EmployeeResponse
import ru.x5.una.features.employees.common.domain.model.EmployeeShortened

internal object EmployeeShortenedMapper : (EmployeeResponse) -> EmployeeShortened {
    override fun invoke(response: EmployeeResponse): EmployeeShortened {
        // Middle name, position, phone, person number, departments and the store and active flags
        // of the response are dropped here.
        return EmployeeShortened(
            id = response.id,
            username = response.username,
            firstName = response.firstName,
            lastName = response.lastName,
            photo = response.photo,
            todayShift = response.todayShift?.let { EmployeeTodayShiftMapper(it) }
        )
    }
}
