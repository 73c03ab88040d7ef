/*
 * Holds one parcel decoded from a return-to-distribution response: its order ID, barcodes, point
 * type, and optional deadline, incident, partner and shelf.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

/**
 * No field has a default, so under default kotlinx.serialization settings every key must be
 * present, nullable ones included.
 */
@Serializable
internal data class ReturnToDistributionParcelResponse(
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerBarcode: String,
    val redIndication: Boolean,
    val withdrawBefore: String?,
    val incidentId: String?,
    val partnerName: String?,
    val pointType: String,
    val localizedPointType: String?,
    val shelfNo: String?
)
