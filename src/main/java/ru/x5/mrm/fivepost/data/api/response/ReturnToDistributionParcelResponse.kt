/*
 * Holds the parcel data returned by the return-to-distribution response, decoded from JSON by
 * kotlinx.serialization; nullable fields accept JSON null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when the JSON lacks any non-null field.
 */
@Serializable
data class ReturnToDistributionParcelResponse(
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerBarcode: String,
    val redIndication: Boolean,
    val withdrawBefore: String?,
    val incidentId: String?,
    val partnerName: String?,
    val pointType: String,
    val localizedPointType: String?,
    val shelfNo: String?,
)
