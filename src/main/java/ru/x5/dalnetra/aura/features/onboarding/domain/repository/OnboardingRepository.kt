/*
 * Contract for onboarding data, all as suspend calls: an access check, completion status, loading
 * slides and reporting viewed slide ids.
 */
package ru.x5.dalnetra.aura.features.onboarding.domain.repository

import ru.x5.dalnetra.aura.features.onboarding.domain.model.OnboardingSlide

interface OnboardingRepository {
    suspend fun canUserViewOnboardings(): Boolean
    suspend fun isOnboardingCompleted(): Boolean
    suspend fun getOnboardingSlides(): List<OnboardingSlide>
    suspend fun sendViewedSlideIds(slideIds: List<String>)
}
