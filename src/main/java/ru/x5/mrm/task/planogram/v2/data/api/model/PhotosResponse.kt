/*
 * Holds optional thumbnail and full-size photo values; fullSize is read from the full_size key.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
