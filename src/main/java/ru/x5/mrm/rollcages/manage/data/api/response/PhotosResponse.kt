/*
 * Deserializable pair of nullable photo strings; the full-size one is read from the JSON key
 * full_size.
 */
package ru.x5.mrm.rollcages.manage.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
