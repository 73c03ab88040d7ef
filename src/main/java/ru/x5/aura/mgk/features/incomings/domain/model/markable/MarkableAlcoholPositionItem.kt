/*
 * A serializable line item that pairs an article string with the affordances the item currently
 * offers.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.markable

import kotlinx.serialization.Serializable

@Serializable
data class MarkableAlcoholPositionItem(
    val article: String,
    val affordances: List<MarkableAlcoholPositionItemAffordances>
)
