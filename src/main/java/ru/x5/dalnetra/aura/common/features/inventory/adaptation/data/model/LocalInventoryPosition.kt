/*
 * One counted article for kotlinx.serialization, with quantity stored under the key
 * countedQuantity.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryPosition(
    val article: Int,
    @SerialName("countedQuantity")
    val quantity: Float,
    val withDependentArticles: Boolean,
)
