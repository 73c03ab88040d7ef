/*
 * Serializable payload pairing a barcode with store and session ids; only the announcement id may
 * be null.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryValidateRequest(
    val barcode: String,
    val storeId: String,
    val sessionId: String,
    val announcementId: String?,
)
