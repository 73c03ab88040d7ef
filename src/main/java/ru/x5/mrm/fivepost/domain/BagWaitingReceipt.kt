/*
 * Immutable record of one bag: barcode and masked barcode, cargo count, and nullable sender,
 * arrival time, warehouse, incident and tag strings.
 */
package ru.x5.mrm.fivepost.domain

data class BagWaitingReceipt(
    val barcode: String,
    val maskedBarcode: String,
    val localizedPointType: String,
    val cargoesCount: Int,
    val senderLocationId: String?,
    val storePlannedArrivalDateTime: String?,
    val warehouseName: String?,
    val incidentNumber: String?,
    val tagValue: String?
)
