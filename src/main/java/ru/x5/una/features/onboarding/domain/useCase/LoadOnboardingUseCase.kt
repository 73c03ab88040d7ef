/*
 * Runs a single suspending load through the repository, with no result and no error handling of
 * its own.
 */
package ru.x5.una.features.onboarding.domain.useCase

import ru.x5.una.features.onboarding.domain.repository.LoadOnboardingRepository

class LoadOnboardingUseCase(private val repository: LoadOnboardingRepository) {
    suspend fun invoke() {
        repository.load()
    }
}
