/*
 * Serializable model of one entity parsed from a chat message, read and written with
 * kotlinx.serialization.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * url is the only non-nullable field, and the JSON key target_page maps to targetPage.
 */
@Serializable
data class MessageParsedEntitiesResponse(
    val name: String?,
    val url: String,
    val format: String?,
    val type: String?,
    @SerialName("target_page") val targetPage: Int?,
)
