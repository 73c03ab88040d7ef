/*
 * Bundles a barcode, store ID and reason string into one kotlinx-serializable request body.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectRequest(
    val barcode: String,
    val storeId: String,
    val reason: String
)
