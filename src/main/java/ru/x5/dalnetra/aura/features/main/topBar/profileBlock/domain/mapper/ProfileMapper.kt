/*
 * Turns an Employee into a Profile, copying id and the three name fields and passing photo through
 * as photoUrl.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.model.Profile

/**
 * As a function object, it can be passed anywhere an (Employee) -> Profile is expected.
 */
object ProfileMapper : (Employee) -> Profile {
    override fun invoke(employee: Employee): Profile = with(employee) {
        Profile(
            id = id,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            photoUrl = photo
        )
    }
}
