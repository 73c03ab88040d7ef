/*
 * Immutable cargo record: two barcodes, client order, partner and point type; only the incident id
 * may be null.
 */
package ru.x5.mrm.fivepost.domain

data class CargoToObtain(
    val partnerBarcode: String,
    val omniBarcode: String,
    val clientOrderId: String,
    val partnerName: String,
    val localizedPointType: String,
    val incidentId: String?
)
