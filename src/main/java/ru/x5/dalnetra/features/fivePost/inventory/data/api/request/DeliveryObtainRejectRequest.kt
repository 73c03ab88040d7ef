/*
 * Holds a barcode, store id and reason text as a JSON-serializable request body.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is written under a JSON key identical to its own name.
 */
@Serializable
data class DeliveryObtainRejectRequest(
    @SerialName("barcode") val barcode: String,
    @SerialName("storeId") val storeId: String,
    @SerialName("reason") val reason: String,
)
