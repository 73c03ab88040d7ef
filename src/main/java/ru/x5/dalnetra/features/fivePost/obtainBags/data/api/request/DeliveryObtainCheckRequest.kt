/*
 * Holds a barcode and store id; kotlinx.serialization encodes them under these property names.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainCheckRequest(
    val barcode: String,
    val storeId: String,
)
