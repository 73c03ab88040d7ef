/*
 * Serializes an article's actual quantity, as a Long, with an optional production date string for
 * a markable alcohol position.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkableAlcoholPositionActualQuantityRequest(
    val article: String,
    val actualQuantity: Long,
    val productionDate: String?
)
