/*
 * Returns ProfileRepository.profileFlow as is; the call itself does not suspend, and any work the
 * flow does happens only when it is collected.
 */
package ru.x5.una.features.employees.profile.domain.useCase

import kotlinx.coroutines.flow.Flow

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository

class SubscribeOnProfileUseCase(private val repository: ProfileRepository) {

    operator fun invoke(): Flow<Employee> {
        return repository.profileFlow
    }
}
