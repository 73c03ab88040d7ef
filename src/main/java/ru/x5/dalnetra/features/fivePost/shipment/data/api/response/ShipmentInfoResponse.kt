/*
 * Holds a shipment info payload decoded with kotlinx.serialization, including nested shelf entries
 * that pair a barcode with a shelf number, client order id and partner name.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.response

import kotlinx.serialization.Serializable

/**
 * Every field except isMulticode is nullable with no default; when the isMulticode key is absent,
 * it decodes as false.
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
    val isMulticode: Boolean = false
) {
    @Serializable
    data class ShelfInfoResponse(
        val barcode: String?,
        val shelfNum: String?,
        val clientOrderId: String?,
        val partnerName: String?
    )
}
