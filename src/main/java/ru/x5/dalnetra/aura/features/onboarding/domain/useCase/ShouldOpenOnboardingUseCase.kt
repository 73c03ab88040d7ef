/*
 * Decides whether to show onboarding: true only when the user may view onboardings and onboarding
 * is not yet completed.
 */
package ru.x5.dalnetra.aura.features.onboarding.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.features.onboarding.domain.repository.OnboardingRepository

class ShouldOpenOnboardingUseCase(
    private val repo: OnboardingRepository
) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.Default) {
        when {
            // Checked first, so completion status is never queried for a user without access.
            !repo.canUserViewOnboardings() -> false
            repo.isOnboardingCompleted() -> false
            else -> true
        }
    }
}
