/*
 * Immutable value pairing a parcel's ids and barcodes with its partner name.
 */
package ru.x5.mrm.fivepost.domain

data class InventoryUnscannedParcel (
    val id: String,
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerBarcode: String,
    val partnerName: String,
)
