/*
 * Holds one product's catalogue, stock, price and shelf-life data for a shipment request as an
 * immutable data class compared by value.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import java.time.LocalDateTime

/**
 * Only article, fullName, alcohol and shelfLifeNecessity must be passed; every other property
 * defaults to null when omitted.
 */
data class DataShipmentRequestProduct(
    val article: String,
    val fullName: String,
    val merchandiseGroupId: String? = null,
    val merchandiseGroupName: String? = null,
    val unitOfMeasureCode: String? = null,
    val alcohol: Boolean,
    val stock: Float? = null,
    val veterinaryRiskCategory: DataVeterinaryRiskCategory? = null,
    val shelfLifeNecessity: String,
    val addAllowed: Boolean? = null,
    val messageForAdd: String? = null,
    val shelfLifeDaysLimit: Int? = null,
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: LocalDateTime? = null,
    val affordances: List<String>? = null,
)
