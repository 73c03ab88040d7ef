/*
 * Builds a shortened employee in two sequential suspend steps: it reads the user id from
 * ProfileRepository, then passes that id to FetchEmployeeShortenedUseCase.
 */
package ru.x5.una.features.employees.profile.domain.useCase

import ru.x5.una.features.employees.common.domain.model.EmployeeShortened
import ru.x5.una.features.employees.common.domain.useCase.FetchEmployeeShortenedUseCase
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository

class FetchUserProfileShortenedUseCase(
    private val profileRepository: ProfileRepository,
    private val fetchEmployeeShortenedUseCase: FetchEmployeeShortenedUseCase
) {

    suspend operator fun invoke(): EmployeeShortened {
        // The id must come first, and an exception here propagates, so the second call never runs.
        val userId = profileRepository.getUserId()
        return fetchEmployeeShortenedUseCase(userId)
    }
}
