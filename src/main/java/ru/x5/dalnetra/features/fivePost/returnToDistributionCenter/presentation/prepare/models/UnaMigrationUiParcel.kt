/*
 * Carries one parcel's display data as immutable values, with hasIncident derived from incidentId
 * rather than stored.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcelPointType

data class UnaMigrationUiParcel(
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
     * True for any non-null incidentId; the id's value itself is not checked.
     */
    val hasIncident: Boolean
        get() = incidentId != null
}
