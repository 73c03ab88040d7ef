/*
 * Holds one parcel's barcodes, order id, partner, point type and an optional incident id.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model

data class CargoToObtain(
    val partnerBarcode: String,
    val omniBarcode: String,
    val clientOrderId: String,
    val partnerName: String,
    val localizedPointType: String,
    val incidentId: String?,
)
