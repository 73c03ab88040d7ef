/*
 * Returns the onboarding slides by delegating straight to the injected repository, with no
 * filtering or sorting.
 */
package ru.x5.dalnetra.aura.features.onboarding.domain.useCase

import ru.x5.dalnetra.aura.features.onboarding.domain.model.OnboardingSlide
import ru.x5.dalnetra.aura.features.onboarding.domain.repository.OnboardingRepository

class GetOnboardingSlidesUseCase(
    private val repo: OnboardingRepository
){
    suspend operator fun invoke(): List<OnboardingSlide> {
        // Order and content are exactly what the repository returns.
        return repo.getOnboardingSlides()
    }
}
