/*
 * Groups two onboarding calls on the chat repository. One returns a ShowOnboarding decision, and
 * the other reports that onboarding has been shown.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.ShowOnboarding
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class OnboardingInteractor(
    private val repo: AiChatRepository,
) {
    suspend fun shouldShowOnboarding(): ShowOnboarding = repo.shouldShowOnboarding()
    suspend fun onboardingShown() { repo.onboardingShown() }
}
