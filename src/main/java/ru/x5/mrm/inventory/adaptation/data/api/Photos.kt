/*
 * Holds an item's optional thumbnail and full-size image links.
 */
package ru.x5.mrm.inventory.adaptation.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?,
)
