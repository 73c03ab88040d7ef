/*
 * Carries the thumbnail and full_size photo strings read from JSON; either one may be null.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?,
)
