/*
 * Serializable holder for a photo's thumbnail and full-size values, both nullable.
 */
package ru.x5.mrm.commonScanner.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?,
)
