/*
 * Decodes a status-update reply from JSON, where the nullable "posted_count" key fills
 * postedQuantity.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateItemStatusResponse(
    val status: String,
    @SerialName("posted_count") val postedQuantity: Float?,
)
