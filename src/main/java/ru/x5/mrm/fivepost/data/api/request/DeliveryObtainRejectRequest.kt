/*
 * Serializable request body with a barcode, a store ID and a reason string, each written under a
 * serial name matching its property name.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectRequest(
    @SerialName("barcode") val barcode: String,
    @SerialName("storeId") val storeId: String,
    @SerialName("reason") val reason: String,
)
