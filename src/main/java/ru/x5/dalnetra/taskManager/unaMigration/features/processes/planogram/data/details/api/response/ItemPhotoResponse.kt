/*
 * Serializable pair of photo URLs, a thumbnail and a full-size image.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemPhotoResponse(
    val thumbnail: String,
    @SerialName("full_size") val fullSize: String,
)
