/*
 * Serializable request naming a delivery by barcode and store, plus optional shelf and flag fields
 * that default to null when omitted.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.request

import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryIdentityRequest(
    val barcode: String,
    val storeId: String,
    val shelfNo: String? = null,
    val inStore: Boolean? = null,
    val cargoWasPacked: Boolean? = null,
)
