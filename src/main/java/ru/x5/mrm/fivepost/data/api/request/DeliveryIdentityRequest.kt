/*
 * Serializable request body that identifies a delivery by barcode and store, with optional shelf
 * and packing flags.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryIdentityRequest(
    val barcode: String,
    val storeId: String,
    val shelfNo: String? = null,
    val inStore: Boolean? = null,
    val cargoWasPacked: Boolean? = null,
)
