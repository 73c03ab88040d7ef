/*
 * Describes a shipment with its barcodes, client details and per-barcode shelf entries, and fixes
 * its type at construction.
 */
package ru.x5.mrm.fivepost.domain

data class Shipment(
    val announcementId: String?,
    val barcodes: List<String>,
    val clientOrderId: String?,
    val message: String,
    val clientName: String,
    val clientPhone: String,
    val sessionId: String,
    val partnerName: String?,
    val shelfInfo: List<ShelfInfo>,
    val isMultiCode: Boolean
) {

    data class ShelfInfo(
        val barcode: String?,
        val shelfNum: String?,
        val clientOrderId: String?,
        val partnerName: String?
    )
    enum class Type { SINGLE, MULTI_SEAT, MULTI_CODE }

    /**
     * The multi-code flag wins: true with three shelf entries gives MULTI_CODE; false with two
     * gives MULTI_SEAT; zero or one entry gives SINGLE.
     */
    val type: Type = when {
        isMultiCode -> Type.MULTI_CODE
        shelfInfo.size > 1 -> Type.MULTI_SEAT
        else -> Type.SINGLE
    }
}
