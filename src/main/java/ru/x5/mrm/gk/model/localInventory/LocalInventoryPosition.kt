/*
 * Serializable inventory position: an article number, a Float quantity sent under JSON key
 * countedQuantity, and a withDependentArticles flag.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryPosition(
    val article: Int,
    @SerialName("countedQuantity") val quantity: Float,
    val withDependentArticles: Boolean
)
