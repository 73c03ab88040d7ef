/*
 * Immutable model of a bag to obtain: its codes, placement flag, rank and a nested list of cargo
 * records, each with its own ids, status and an optional incident number and receipt date.
 */
package ru.x5.mrm.fivepost.domain

data class BagToObtain(
    val barcode: String,
    val localizedPointType: String,
    val canBePlaced: Boolean,
    val cargoesCount: Int,
    val rank: Int,
    val serialNo: String,
    val cargoes: List<Cargo>,
) {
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
        val localizedPointType: String,
    )
}
