/*
 * Serializable request body pairing a barcode with a store id.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.request

import kotlinx.serialization.Serializable

/**
 * The three trailing fields default to null, so callers may pass only barcode and storeId.
 */
@Serializable
data class DeliveryIdentityRequest(
    val barcode: String,
    val storeId: String,
    val shelfNo: String? = null,
    val inStore: Boolean? = null,
    val cargoWasPacked: Boolean? = null,
)
