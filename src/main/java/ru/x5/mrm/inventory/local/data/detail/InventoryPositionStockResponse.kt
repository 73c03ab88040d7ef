/*
 * Decodes a stock snapshot made of a quantity and its date-time string, both required.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.Serializable

@Serializable
class InventoryPositionStockResponse(
    val quantity: Float,
    val dateTime: String
)
