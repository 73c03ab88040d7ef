/*
 * Serializable pair of optional thumbnail and full-size photo strings; the JSON key for the
 * full-size one is "full_size".
 */
package ru.x5.dalnetra.features.innerMarking.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class PhotosResponse(
    val thumbnail: String?,

    @SerialName(value = "full_size")
    val fullSize: String?,
)
