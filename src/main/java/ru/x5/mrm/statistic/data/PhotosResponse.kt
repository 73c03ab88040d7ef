/*
 * Serializable model holding two non-null strings, thumbnail and fullSize, the latter keyed
 * full_size.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotosResponse(
    val thumbnail: String,
    @SerialName("full_size")
    val fullSize: String
)
