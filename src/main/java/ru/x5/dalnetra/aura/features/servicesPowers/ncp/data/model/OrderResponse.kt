/*
 * Describes one order as decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * differently named Kotlin properties.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, every key must be present, and only the nullable fields accept a
 * JSON null.
 */
@Serializable
data class OrderResponse(
    val id: Int,
    @SerialName("torg_id") val number: String,
    val status: String?,
    @SerialName("delivery_date") val deliveryAt: String?,
    @SerialName("total_sum") val totalSum: Double?,
    @SerialName("total_positions") val itemQuantity: Int,
    @SerialName("budget_item_name") val expenseGroup: String,
    @SerialName("supplier_label") val supplyScheme: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("approved_at") val approvedAt: String?,
)
