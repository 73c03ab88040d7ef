/*
 * Serializable slide payload whose snake_case JSON keys map to camelCase properties through
 * SerialName.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All six properties are non-null and have no defaults, so a missing key makes decoding fail.
 */
@Serializable
data class OnboardingSlideResponse(
    val id: String,
    val title: String,
    @SerialName("middle_description")
    val middleDescription: String,
    @SerialName("footer_description")
    val footerDescription: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("mark_viewed")
    val markViewed: Boolean
)
