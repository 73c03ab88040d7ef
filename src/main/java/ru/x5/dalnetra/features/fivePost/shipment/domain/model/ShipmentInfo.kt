/*
 * Carries the same fields as Shipment plus a nullable needToVerify; ShipmentMapper copies
 * everything except needToVerify into a Shipment.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.model

data class ShipmentInfo(

    val announcementId: String?,
    val barcodes: List<String>,
    val clientOrderId: String?,
    val message: String,
    val clientName: String,
    val clientPhone: String,
    val sessionId: String,
    val partnerName: String?,
    val shelfInfo: List<ShelfParcel>,
    val needToVerify: ShipmentVerificationStatus.NeedToVerify?,
    val isMultiCode: Boolean,
)
