/*
 * Holds one parcel to return to the distribution center and matches it against a search query.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class ReturnToDistributionParcel(
    val barcode: String,
    val omniBarcode: String,
    val clientOrderId: String,
    val redIndication: Boolean,
    val withdrawBefore: String?,
    val incidentId: String?,
    val pointType: ReturnToDistributionParcelPointType?,
    val localizedPointType: String?,
    val partnerName: String?,
    val shelfNo: String?
) {

    /**
     * Prefix match on either barcode, ignoring case; for example "ab" matches "AB123".
     */
    fun search(query: String): Boolean =
        barcode.startsWith(query, ignoreCase = true) || omniBarcode.startsWith(query, ignoreCase = true)

}
