/*
 * Holds a photo's thumbnail and full-size strings, with fullSize mapped to the JSON key full_size.
 */
package ru.x5.mrm.coTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Photos(
    val thumbnail: String,
    @SerialName("full_size")
    val fullSize: String,
)
