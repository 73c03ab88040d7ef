/*
 * Deserializes a photo entry with two optional image strings: thumbnail and full size.
 */
package ru.x5.mrm.top.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?,
)
