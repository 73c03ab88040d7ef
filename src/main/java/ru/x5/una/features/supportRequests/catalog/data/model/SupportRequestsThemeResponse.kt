/*
 * Serializable payload pairing a name with a support id, read from the JSON key support_id.
 */
package ru.x5.una.features.supportRequests.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestsThemeResponse(
    val name: String,
    @SerialName("support_id")
    val supportId: Int,
)
