/*
 * Holds one bag awaiting receipt. Barcode, masked barcode, point type and cargo count are
 * required, and the last five fields may be null.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.model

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
