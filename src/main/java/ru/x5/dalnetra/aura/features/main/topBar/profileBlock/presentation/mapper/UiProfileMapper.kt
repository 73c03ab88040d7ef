/*
 * Converts a domain Employee into the UiProfile presentation model, copying fields one to one.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.model.UiProfile

/**
 * Being an object that implements a function type, it can be passed directly wherever an
 * (Employee) -> UiProfile is expected.
 */
object UiProfileMapper : (Employee) -> UiProfile {

    /**
     * Only the photo field is renamed, to photoUrl; no values are defaulted or reformatted.
     */
    override fun invoke(employee: Employee) = UiProfile(
        id = employee.id,
        firstName = employee.firstName,
        lastName = employee.lastName,
        middleName = employee.middleName,
        photoUrl = employee.photo,
    )
}
