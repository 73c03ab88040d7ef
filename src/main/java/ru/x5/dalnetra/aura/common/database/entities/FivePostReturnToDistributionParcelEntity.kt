/*
 * Holds one parcel's details as an immutable data class, with equality, hashing and copy generated
 * from all eleven constructor fields.
 */
package ru.x5.dalnetra.aura.common.database.entities

/**
 * Five fields may be null, while the three identifiers, redIndication, pointType and position must
 * always be supplied.
 */
data class FivePostReturnToDistributionParcelEntity(
    val barcode: String,
    val clientOrderId: String,
    val omniBarcode: String,
    val redIndication: Boolean,
    val withdrawBefore: String?,
    val incidentId: String?,
    val pointType: String,
    val localizedPointType: String?,
    val partnerName: String?,
    val shelfNo: String?,
    val position: Int,
)
