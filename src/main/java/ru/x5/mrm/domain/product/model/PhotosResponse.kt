/*
 * Serializable pair of photo strings, with fullSize read from the JSON key full_size.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotosResponse(
    val thumbnail: String,
    @SerialName("full_size")
    val fullSize: String
)
