/*
 * Holds one cargo of a bag to obtain, tied to its details record through detailsId.
 */
package ru.x5.dalnetra.aura.common.database.entities

data class FivePostBagToObtainCargoEntity(
    val id: String,
    val detailsId: String,
    val incidentNo: Int?,
    val omniBarcode: String,
    val partnerBarcode: String,
    val planReceiptDate: String?,
    val status: String,
    val localizedPointType: String
) {
    companion object {
        /**
         * Holds details_id, whereas the same-named constant in the details entity holds id.
         */
        const val FPOINT_ID_AFTER_CLOSE = "details_id"
    }
}
