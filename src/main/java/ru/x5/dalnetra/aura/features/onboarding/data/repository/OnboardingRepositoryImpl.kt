/*
 * Implements the onboarding repository by combining the stored user permissions with calls to the
 * onboarding API. The permission check reads local storage, while the status, slide and progress
 * calls run on the IO dispatcher and convert between API and domain models.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.features.onboarding.data.api.OnboardingApi
import ru.x5.dalnetra.aura.features.onboarding.data.api.mapper.asModel
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingProgressRequest
import ru.x5.dalnetra.aura.features.onboarding.domain.model.OnboardingSlide
import ru.x5.dalnetra.aura.features.onboarding.domain.repository.OnboardingRepository

internal class OnboardingRepositoryImpl(
    private val onboardingApi: OnboardingApi,
    private val userInfoFlowStorage: UserInfoFlowStorage
) : OnboardingRepository {

    override suspend fun canUserViewOnboardings(): Boolean {
        // Takes only the current first value of the flow; a null user or permission list gives
        // false.
        return userInfoFlowStorage.flow.first()?.permissions?.contains("AURA_ONBOARDING_VIEW") ?: false
    }

    override suspend fun isOnboardingCompleted(): Boolean = withContext(Dispatchers.IO) {
        // Only the completion flag is used; the other status fields are dropped.
        onboardingApi.getStatus().isCompleted
    }

    override suspend fun getOnboardingSlides(): List<OnboardingSlide> = withContext(Dispatchers.IO) {
        // Converts each API slide to a domain slide and keeps the server's order.
        onboardingApi.getSlides().map { it.asModel() }
    }

    override suspend fun sendViewedSlideIds(slideIds: List<String>): Unit = withContext(Dispatchers.IO) {
        // Sends all ids in one request and discards any response.
        onboardingApi.sendProgress(OnboardingProgressRequest(slideIds))
    }
}
