/*
 * Deserializes a photo record whose thumbnail and full_size JSON values may each be null.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    @SerialName("thumbnail")
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?
)
