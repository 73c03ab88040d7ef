/*
 * Describes one document decoded from JSON by kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only createdAt and author accept null; status and author keep their property names as JSON keys.
 */
@Serializable
class DocDto(
    @SerialName("document_number") val number: String,
    @SerialName("created_at") val createdAt: String?,
    val status: String,
    @SerialName("assets_count") val assetsCount: Int,
    @SerialName("has_comment") val hasComment: Boolean,
    val author: String?,
)
