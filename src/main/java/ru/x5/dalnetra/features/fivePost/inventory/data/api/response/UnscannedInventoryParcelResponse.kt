/*
 * Serializable value holding an unscanned inventory parcel's order, barcode and partner details.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.Serializable

/**
 * Absent cargoId or storeCargoId decode to null; the other four fields are required.
 */
@Serializable
data class UnscannedInventoryParcelResponse(
    val cargoId: String? = null,
    val storeCargoId: String? = null,
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerBarcode: String,
    val partnerName: String
)
