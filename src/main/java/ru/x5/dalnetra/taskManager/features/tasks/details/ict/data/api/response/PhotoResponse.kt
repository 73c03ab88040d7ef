/*
 * Holds one photo entry decoded from JSON by kotlinx.serialization, with the snake_case keys
 * mime_type and sort_order mapped onto camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoResponse(
    val id: String,
    val url: String,
    val name: String,
    val format: String,
    @SerialName("mime_type") val mimeType: String,
    @SerialName("sort_order") val sortOrder: Int,
)
