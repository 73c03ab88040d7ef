/*
 * Serializable request body pairing a barcode with a store id; shelf number and packed flag are
 * optional and default to null.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryIdentityRequest(
    val barcode: String,
    val storeId: String,
    val shelfNo: String? = null,
    val cargoWasPacked: Boolean? = null
)
