/*
 * Holds one widget text value with optional styling, read by kotlinx.serialization; missing fields
 * default to null.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two color fields use snake_case serial names; the rest keep their property names.
 */
@Serializable
data class LossesTSHDTextValueResponse(
    val type: String? = null,
    val text: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    val badge: String? = null,
    @SerialName("badge_color") val badgeColor: String? = null,
)
