/*
 * Holds one order line item decoded from a JSON response, with its product, quantity, unit,
 * pricing, supplier, image and delivery fields.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case keys map through SerialName, so "delivery_date" fills deliveryAt. Nullable fields
 * accept JSON null, but with no defaults every key must be present or decoding fails.
 */
@Serializable
data class OrderItemResponse(
    val id: Int,
    val plu: String,
    val title: String,
    @SerialName("order_id") val orderId: Int,
    val quantity: Int,
    @SerialName("unit_name") val unitName: String,
    val price: Double?,
    @SerialName("supplier_code") val supplierCode: String?,
    @SerialName("supplier_label") val supplierLabel: String?,
    val photo: String?,
    val thumbnail: String?,
    @SerialName("total_price") val totalPrice: String?,
    @SerialName("delivery_date") val deliveryAt: String?,
)
