/*
 * Holds an article and its list of affordance strings, serializable with kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkableAlcoholPositionItemResponse(
    val article: String,
    val affordances: List<String>
)
