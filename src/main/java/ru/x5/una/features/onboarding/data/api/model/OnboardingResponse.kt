/*
 * Decodes one JSON item; its "mime_type" key fills the mime property.
 */
package ru.x5.una.features.onboarding.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class OnboardingResponse(
    val id: Int,
    val name: String,
    val url: String,
    @SerialName("mime_type")
    val mime: String
)
