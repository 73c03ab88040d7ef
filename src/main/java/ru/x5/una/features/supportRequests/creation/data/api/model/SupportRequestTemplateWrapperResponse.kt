/*
 * Decodes a JSON object whose single key, value, holds a string.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SupportRequestTemplateWrapperResponse(
    @SerialName("value")
    val value: String,
)
