/*
 * Holds a thumbnail and full-size photo link, both nullable, with the key full_size mapped to
 * fullSize.
 */
package ru.x5.mrm.photo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
