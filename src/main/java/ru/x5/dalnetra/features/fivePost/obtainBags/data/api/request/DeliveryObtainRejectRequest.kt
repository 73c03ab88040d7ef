/*
 * Holds a barcode, store id and reason string; kotlinx.serialization encodes them under these
 * property names.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectRequest(
    val barcode: String,
    val storeId: String,
    val reason: String,
)
