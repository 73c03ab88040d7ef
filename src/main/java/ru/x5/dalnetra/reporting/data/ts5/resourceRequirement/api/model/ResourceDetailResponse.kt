/*
 * Decodes a response with an update date, a count and a list of parameter entries; each field is
 * null when its JSON key is missing.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceDetailResponse(
    @SerialName("update_date")
    val updateDate: String? = null,
    @SerialName("count")
    val count: Int? = null,
    @SerialName("data")
    val data: List<ResourceParameterResponse>? = null
)
