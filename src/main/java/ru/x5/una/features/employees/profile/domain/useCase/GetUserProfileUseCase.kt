/*
 * Forwards one suspend call to ProfileRepository.getProfile and returns its Employee unchanged,
 * with no caching or mapping.
 */
package ru.x5.una.features.employees.profile.domain.useCase

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository

class GetUserProfileUseCase(private val repository: ProfileRepository) {

    suspend operator fun invoke(): Employee {
        return repository.getProfile()
    }
}
