/*
 * Request body for creating a local inventory; date, dateTime and positions are written under the
 * JSON keys named in SerialName rather than their property names.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, origin is left out of the encoded output while it keeps its default
 * value.
 */
@Serializable
class LocalInventoryRequest(
    val name: String,
    @SerialName("creationDate") val date: String,
    @SerialName("creationDateTime") val dateTime: String,
    val origin: String = "MRM",
    @SerialName("positionsCreationParameters") val positions: List<LocalInventoryPosition>
)
