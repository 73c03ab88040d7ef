/*
 * Serializable request body pairing a barcode with a store ID, each written under a serial name
 * equal to its property name.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainCheckRequest(
    @SerialName("barcode") val barcode: String,
    @SerialName("storeId") val storeId: String,
)
