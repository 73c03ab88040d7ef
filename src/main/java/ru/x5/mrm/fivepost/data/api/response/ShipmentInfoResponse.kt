/*
 * Holds the shipment details as kotlinx.serialization data, with shelf locations nested as a list
 * of per-barcode entries; isMulticode is the only property that cannot be null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so by default decoding needs every key to be present.
 */
@Serializable
data class ShipmentInfoResponse(
    val announcementId: String?,
    val barcodes: List<String>?,
    val clientOrderId: String?,
    val partnerName: String?,
    val message: String?,
    val clientName: String?,
    val clientPhone: String?,
    val sessionId: String?,
    val shelfInfo: List<ShelfInfoResponse>?,
    val clientVerification: ShipmentVerificationResponse?,
    val isMulticode: Boolean
) {
    /**
     * Each entry links one barcode to a shelf number, client order and partner, and any of them
     * may be null.
     */
    @Serializable
    data class ShelfInfoResponse(
        val barcode: String?,
        val shelfNum: String?,
        val clientOrderId: String?,
        val partnerName: String?,
    )
}
