/*
 * Copies a domain Employee into a UiSupportRequestObserver, passing id, username as email, names,
 * photo, position and phone through unchanged. Two fields get defaults instead of nulls. The full
 * name falls back to a dash when generateFullFIO yields null, and a missing personnel number
 * becomes an empty string.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver

internal object EmployeeToUiSupportRequestObserverMapper {

    operator fun invoke(employee: Employee): UiSupportRequestObserver {
        return UiSupportRequestObserver(
            id = employee.id,
            email = employee.username,
            fullName = generateFullFIO(
                employee.firstName,
                employee.lastName,
                employee.middleName
            ) ?: "—",
            personNumber = employee.personNumber ?: "",
            photo = employee.photo,
            position = employee.position,
            firstName = employee.firstName,
            lastName = employee.lastName,
            phoneNumber = employee.phoneNumber,
            middleName = employee.middleName
        )
    }
}
