/*
 * Holds nullable thumbnail and full-size image strings, serialized under the JSON keys thumbnail
 * and full_size.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    @SerialName("thumbnail")
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?
)
