/*
 * Request body that serializes a list of slide ids under the JSON key slide_ids.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingProgressRequest(
    @SerialName("slide_ids")
    val slideIds: List<String>
)
