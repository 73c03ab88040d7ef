/*
 * Holds barcode details decoded with kotlinx.serialization; of its six string fields, only
 * incidentId may be null.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeInfoResponse(
    val partnerBarcode: String,
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerName: String,
    val incidentId: String?,
    val localizedPointType: String,
)
