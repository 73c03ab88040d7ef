/*
 * Holds one order's details as decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties and nesting the order's positions as a list of OrderPositionsDto.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only commentReject has a default, so a missing comment_reject key decodes to null, while a
 * missing key for any other property makes decoding fail; note that itemQuantity is read from the
 * total_positions key.
 */
@Serializable
class OrderDetailDto (
    val id: String,
    val number: String,
    val status: String,
    @SerialName("supplier_name")
    val supplierName: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("total_positions")
    val itemQuantity: Int,
    @SerialName("delivery_price")
    val deliveryPrice: Double,
    @SerialName("installation_price")
    val installationPrice: Double,
    @SerialName("positions_sum")
    val positionsSum: Double,
    @SerialName("total_sum")
    val totalSum: Double,
    val positions: List<OrderPositionsDto>,
    @SerialName("comment_reject")
    val commentReject: String? = null,
)
