/*
 * Describes the onboarding status sent by the server as a kotlinx.serialization model whose
 * properties map to snake_case JSON keys; the completion time and the last viewed slide may be
 * null.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingStatusResponse(
    @SerialName("is_completed")
    val isCompleted: Boolean,
    @SerialName("completed_at")
    val completedAt: String?,
    @SerialName("last_viewed_slide_id")
    val lastViewedSlideId: String?,
    @SerialName("commercial_network")
    val commercialNetwork: String,
)
