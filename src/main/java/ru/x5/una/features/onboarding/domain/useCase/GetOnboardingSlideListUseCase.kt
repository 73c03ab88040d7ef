/*
 * Forwards to the repository and returns its slide list unchanged; invoke lacks the operator
 * modifier, so callers must call it by name.
 */
package ru.x5.una.features.onboarding.domain.useCase

import ru.x5.una.features.onboarding.domain.model.OnboardingSlide
import ru.x5.una.features.onboarding.domain.repository.OnboardingRepository

class GetOnboardingSlideListUseCase(private val repository: OnboardingRepository) {

    suspend fun invoke(): List<OnboardingSlide> = repository.getOnboardingList()
}
