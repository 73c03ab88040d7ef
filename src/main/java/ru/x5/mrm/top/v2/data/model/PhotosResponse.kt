/*
 * Holds a photo's thumbnail and full-size strings read from serialized data.
 */
package ru.x5.mrm.top.v2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized key full_size maps to fullSize, and either field may be null.
 */
@Serializable
data class PhotosResponse (
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
