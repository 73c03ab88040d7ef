/*
 * Serializable payload of a barcode and store id; shelfNo and cargoWasPacked default to null, so
 * callers may leave them out.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
public data class DeliveryIdentityRequest(
    val barcode: String,
    val storeId: String,
    val shelfNo: String? = null,
    val cargoWasPacked: Boolean? = null,
)
