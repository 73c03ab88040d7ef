/*
 * Serializable payload of a barcode, announcement id and session id, every one of them nullable.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentConfirmRequest(
    val barcode: String?,
    val announcementId: String?,
    val sessionId: String?,
)
