/*
 * Decodes a theme's name and support_id from JSON; both keys are required and have no defaults.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestsThemeResponse(
    @SerialName("name") val name: String,
    @SerialName("support_id") val supportId: Int
)
