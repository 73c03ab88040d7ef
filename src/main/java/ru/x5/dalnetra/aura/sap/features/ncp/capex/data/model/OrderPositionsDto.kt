/*
 * Holds one line of an order as decoded from JSON by kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id, plu and quantity keys match their property names, name fills title, and
 * writeoff_request_number is null when absent; quantity is a Double, so fractional amounts decode.
 */
@Serializable
class OrderPositionsDto(
    val id: String,
    @SerialName("name")
    val title: String,
    val plu: String,
    @SerialName("thumbnail")
    val thumbnail: String?,
    val quantity: Double,
    @SerialName("unit_name")
    val unitName: String,
    @SerialName("total_price")
    val totalPrice: Double,
    @SerialName("category_id")
    val categoryId: String,
    @SerialName("writeoff_request_number")
    val writeOffRequestNumber: String? = null
)
