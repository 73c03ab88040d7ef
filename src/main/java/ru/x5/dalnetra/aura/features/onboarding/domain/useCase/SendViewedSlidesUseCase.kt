/*
 * Forwards viewed slide ids to the repository unchanged and returns its Unit result.
 */
package ru.x5.dalnetra.aura.features.onboarding.domain.useCase

import ru.x5.dalnetra.aura.features.onboarding.domain.repository.OnboardingRepository

class SendViewedSlidesUseCase(
    private val repo: OnboardingRepository
) {
    suspend operator fun invoke(slideIds: List<String>) = repo.sendViewedSlideIds(slideIds)
}
