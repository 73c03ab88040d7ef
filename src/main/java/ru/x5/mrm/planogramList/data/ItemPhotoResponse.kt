/*
 * Serializable photo record. fullSize is read from and written to the JSON key full_size.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemPhotoResponse(
    val thumbnail: String,
    @SerialName("full_size")
    val fullSize: String
)
