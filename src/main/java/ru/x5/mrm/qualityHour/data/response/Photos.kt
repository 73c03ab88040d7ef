/*
 * Decodes a thumbnail and a full-size image string from JSON; either value may be null.
 */
package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?,
)
