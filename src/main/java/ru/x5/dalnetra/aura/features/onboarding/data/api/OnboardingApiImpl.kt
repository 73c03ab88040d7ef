/*
 * Wraps one Ktor HttpClient to call three onboarding endpoints: read the onboarding status, fetch
 * the slide list, and post which slides were viewed.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingProgressRequest
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingSlideResponse
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingStatusResponse

class OnboardingApiImpl(
    private val unaPrivateHttpClient: HttpClient,
) : OnboardingApi {

    override suspend fun getStatus(): OnboardingStatusResponse {
        return unaPrivateHttpClient
            .get("api/aura-onboarding-slides/get-status/")
            .body()
    }

    override suspend fun getSlides(): List<OnboardingSlideResponse> {
        return unaPrivateHttpClient
            .get("api/aura-onboarding-slides/")
            .body()
    }

    override suspend fun sendProgress(onboardingProgressRequest: OnboardingProgressRequest) {
        unaPrivateHttpClient
            .post("api/aura-onboarding-slides/mark-viewed/") {
                // The request object becomes the POST body; the response is never read and nothing
                // is returned.
                setBody(onboardingProgressRequest)
            }
    }
}
