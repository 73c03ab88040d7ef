/*
 * Copies an employee response's id, first name and last name into the domain Employee model.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.EmployeeResponse
import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee

internal object EmployeeMapper {
    operator fun invoke(t: EmployeeResponse) = Employee(
        id = t.id,
        firstName = t.firstName,
        lastName = t.lastName
    )
}
