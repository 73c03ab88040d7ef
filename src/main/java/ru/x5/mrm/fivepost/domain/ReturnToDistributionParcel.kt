/*
 * Holds one parcel to send back to distribution, with optional deadline, incident and pickup-point
 * details, and matches it against a search text.
 */
package ru.x5.mrm.fivepost.domain

data class ReturnToDistributionParcel(
    val barcode: String,
    val omniBarcode: String,
    val clientOrderId: String,
    val redIndication: Boolean,
    val withdrawBefore: String?,
    val incidentId: String?,
    val pointType: PointType?,
    val localizedPointType: String?,
    val partnerName : String?,
    val shelfNo: String?
) {

    enum class PointType {
        POSTAMAT,
        TOBACCO
    }

    /**
     * Case-insensitive prefix match on either barcode, so "ab" matches "AB123"; an empty query
     * matches every parcel.
     */
    fun search(query: String) = barcode.startsWith(query, true) || omniBarcode.startsWith(query, true)
}
