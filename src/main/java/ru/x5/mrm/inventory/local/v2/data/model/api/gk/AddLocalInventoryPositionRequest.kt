/*
 * Serializable request body with a plu string and a nullable countQty, each written under its own
 * key.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddLocalInventoryPositionRequest(
    @SerialName("plu")
    val plu: String,
    @SerialName("countQty")
    val countQty: Float?
)
