/*
 * Holds one informational banner decoded from JSON by kotlinx.serialization, mapping the
 * snake_case link keys to camelCase properties.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing link keys decode to null, but the other keys must be present; title, type and placement
 * may still be null.
 */
@Serializable
data class InformationalBannerResponse(
    val id: Int,
    val title: String?,
    val description: String,
    val type: String?,
    val placement: String?,
    @SerialName("link_text") val linkText: String? = null,
    @SerialName("link_url") val linkUrl: String? = null,
)
