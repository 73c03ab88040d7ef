/*
 * Holds two nullable image references, with the JSON key full_size mapped to fullSize.
 */
package ru.x5.una.features.processes.personalsales.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?,
)
