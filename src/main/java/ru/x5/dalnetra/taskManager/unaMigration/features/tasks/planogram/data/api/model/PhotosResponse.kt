/*
 * Carries an item's thumbnail and full-size photo values, either of which may be null; JSON key
 * full_size maps to fullSize.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?,
)
