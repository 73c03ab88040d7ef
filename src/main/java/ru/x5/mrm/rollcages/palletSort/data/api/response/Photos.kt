/*
 * Holds two image strings decoded from the JSON keys full_size and thumbnail.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    @SerialName("full_size")
    val fullSize: String,
    val thumbnail: String
)
