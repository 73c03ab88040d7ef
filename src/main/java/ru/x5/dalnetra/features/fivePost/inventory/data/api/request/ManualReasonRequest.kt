/*
 * Holds a barcode, store id and manual reason as a JSON-serializable request body.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * It matches DeliveryObtainRejectRequest except that the reason goes under the manualReason key.
 */
@Serializable
data class ManualReasonRequest(
    @SerialName("barcode") val barcode: String,
    @SerialName("storeId") val storeId: String,
    @SerialName("manualReason") val manualReason: String,
)
