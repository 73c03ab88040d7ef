/*
 * Passes the given ids straight to the repository's markAsRead, so empty or duplicate lists go
 * through as they are.
 */
package ru.x5.una.features.onboarding.domain.useCase

import ru.x5.una.features.onboarding.domain.repository.OnboardingRepository

class MarkAsReadUseCase(private val repository: OnboardingRepository) {

    suspend fun invoke(ids: List<Int>) = repository.markAsRead(ids)
}
