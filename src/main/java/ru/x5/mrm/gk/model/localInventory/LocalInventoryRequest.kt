/*
 * Serializable request that names a local inventory, dates it and lists its positions.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys differ from the Kotlin names for date, dateTime and positions; origin defaults to MRM
 * when omitted.
 */
@Serializable
class LocalInventoryRequest(
    val name: String,
    @SerialName("creationDate") val date: String,
    @SerialName("creationDateTime") val dateTime: String,
    val origin: String = "MRM",
    @SerialName("positionsCreationParameters") val positions: List<LocalInventoryPosition>
)
