/*
 * Serializable update body for one item: itemId is sent as "id", stock as "previous_stock" and
 * currentStock as "actual_stock".
 */
package ru.x5.mrm.inventory.adaptation.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateItemRequest(
    @SerialName("id") val itemId: String,
    val status: Int,
    @SerialName("previous_stock") val stock: Float?,
    @SerialName("actual_stock") val currentStock: Float?,
)
