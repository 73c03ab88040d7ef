/*
 * Holds two photo strings, each nullable; fullSize is read from and written to the JSON key
 * "full_size".
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
