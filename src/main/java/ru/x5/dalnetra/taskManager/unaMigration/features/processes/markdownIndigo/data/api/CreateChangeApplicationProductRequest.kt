/*
 * Holds one product entry, with its stock, quantity, expiry date and current and discounted
 * prices, for kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateChangeApplicationProductRequest(
    val id: String?,
    val name: String,
    @SerialName("ui2_name")
    val categoryName: String,
    val plu: String,
    @SerialName("total_quantity")
    val stock: Float,
    val quantity: Float,
    val unit: String,
    @SerialName("valid_until")
    val expirationDate: String,
    @SerialName("current_price")
    val currentPrice: Float,
    @SerialName("discount_price")
    val newPrice: Float,
    @SerialName("discount_percent")
    val percent: Float,
    val comment: String,
)
