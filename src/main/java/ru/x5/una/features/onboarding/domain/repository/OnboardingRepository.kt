/*
 * Suspending source of onboarding slides that can also record which slide ids were read.
 */
package ru.x5.una.features.onboarding.domain.repository

import ru.x5.una.features.onboarding.domain.model.OnboardingSlide

interface OnboardingRepository {

    suspend fun getOnboardingList(): List<OnboardingSlide>

    suspend fun markAsRead(ids: List<Int>)
}
