/*
 * Pairs an article with a production date kept as a string, serializable with
 * kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkableAlcoholPositionProductionDateRequest(
    val article: String,
    val productionDate: String
)
