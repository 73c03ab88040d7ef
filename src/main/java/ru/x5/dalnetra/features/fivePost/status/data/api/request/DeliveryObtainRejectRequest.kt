/*
 * Serializable request body with barcode, store identifier and reason; all three are required
 * strings.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectRequest(
    val barcode: String,
    val storeId: String,
    val reason: String
)
