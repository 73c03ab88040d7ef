/*
 * Holds the decoded form of one order's details from a JSON response, with SerialName mapping
 * snake_case keys to differently named properties, such as total_positions to itemQuantity.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default each key must be present, and the nullable ones only
 * also accept null. Each items entry is decoded with OrderItemResponse's own serializer.
 */
@Serializable
data class OrderDetailsResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("torg_id")
    val torgId: String,
    @SerialName("status")
    val status: String?,
    @SerialName("delivery_date")
    val deliveryAt: String?,
    @SerialName("total_sum")
    val totalSum: Double?,
    @SerialName("total_positions")
    val itemQuantity: Int,
    @SerialName("budget_item_name")
    val expenseGroup: String,
    @SerialName("budget_item_id")
    val budgetId: Int?,
    @SerialName("supplier_label")
    val supplierLabel: String?,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("items")
    val items: List<OrderItemResponse>,
    @SerialName("can_repeat")
    val isCanRepeat: Boolean?,
    @SerialName("approved_at")
    val approvedAt: String?
)
