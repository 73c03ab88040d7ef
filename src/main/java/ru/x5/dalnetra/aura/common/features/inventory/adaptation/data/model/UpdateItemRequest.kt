/*
 * Serializable payload of an item id, an integer status, and nullable previous and actual stock
 * values.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlin names differ from the JSON keys: stock maps to previous_stock and currentStock maps to
 * actual_stock.
 */
@Serializable
class UpdateItemRequest(
    @SerialName("id")
    val itemId: String,
    @SerialName("status")
    val status: Int,
    @SerialName("previous_stock")
    val stock: Float?,
    @SerialName("actual_stock")
    val currentStock: Float?,
)
