/*
 * Holds two optional image strings, the full-size one stored under the serialized key full_size.
 */
package ru.x5.mrm.layout.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?,
)
