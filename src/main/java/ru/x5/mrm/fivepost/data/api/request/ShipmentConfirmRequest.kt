/*
 * Serializable request body carrying a barcode, an announcement ID and a session ID, each of which
 * may be null.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentConfirmRequest (
    val barcode: String?,
    val announcementId: String?,
    val sessionId: String?
)
