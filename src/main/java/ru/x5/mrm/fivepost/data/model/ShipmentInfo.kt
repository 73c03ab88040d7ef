/*
 * Serializable shipment record holding client, session, barcode and shelf details, plus an
 * optional verification requirement and a multi-code flag.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

data class ShipmentInfo(
        val announcementId: String?,
        val barcodes: List<String>,
        val clientOrderId: String?,
        val message: String,
        val clientName: String,
        val clientPhone: String,
        val sessionId: String,
        val partnerName: String?,
        val shelfInfo: List<ShelfInfo>,
        val needToVerify: ShipmentVerificationStatus.NeedToVerify?,
        val isMultiCode: Boolean
) : Serializable {
    /**
     * Must also be Serializable, because the enclosing record holds a list of these.
     */
    data class ShelfInfo(
            val barcode: String?,
            val shelfNum: String?,
            val clientOrderId: String?,
            val partnerName: String?
    ) : Serializable
}
