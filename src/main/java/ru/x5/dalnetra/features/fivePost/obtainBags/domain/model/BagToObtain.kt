/*
 * Domain model of a bag to obtain: its barcode, placement flag, cargo count, rank and serial
 * number, plus the cargo records it holds.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.model

data class BagToObtain(
    val barcode: String,
    val localizedPointType: String,
    val canBePlaced: Boolean,
    val cargoesCount: Int,
    val rank: Int,
    val serialNo: String,
    val cargoes: List<Cargo>
) {
    /**
     * Only incidentNo and planReceiptDate may be null; every other cargo field is required.
     */
    data class Cargo(
        val id: String,
        val incidentNo: Int?,
        val omniBarcode: String,
        val partnerBarcode: String,
        val planReceiptDate: String?,
        val status: String,
        val clientOrderId: String,
        val createDate: String,
        val orderId: String,
        val partnerName: String,
        val localizedPointType: String
    )
}
