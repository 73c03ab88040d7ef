/*
 * Presentation form of one cargo in a bag, filled by the mapper's Cargo.toUi.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model

data class UnaMigrationUiBagCargo(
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
) {
    /**
     * Recomputed from incidentNo on every read, so it always matches it.
     */
    val hasIncident: Boolean get() = incidentNo != null
}
