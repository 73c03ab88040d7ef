/*
 * Holds one photo record decoded from JSON, where the snake_case keys mime_type and sort_order map
 * to camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the six keys is missing.
 */
@Serializable
data class PhotoResponse(
    val id: String,
    val url: String,
    val name: String,
    val format: String,
    @SerialName("mime_type") val mimeType: String,
    @SerialName("sort_order") val sortOrder: Int
)
