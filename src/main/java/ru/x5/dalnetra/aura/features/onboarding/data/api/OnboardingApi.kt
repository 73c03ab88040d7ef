/*
 * Declares the suspending onboarding network contract: fetch the slide list, fetch the status, and
 * send a progress request.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.api

import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingProgressRequest
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingSlideResponse
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingStatusResponse

interface OnboardingApi {

    suspend fun getSlides(): List<OnboardingSlideResponse>

    suspend fun getStatus(): OnboardingStatusResponse

    /**
     * Has no return value, so callers get no data back from this call.
     */
    suspend fun sendProgress(onboardingProgressRequest: OnboardingProgressRequest)
}
