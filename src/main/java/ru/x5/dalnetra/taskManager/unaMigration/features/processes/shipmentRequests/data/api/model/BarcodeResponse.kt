/*
 * Barcode data read and written by kotlinx.serialization; price and netWeight default to null,
 * while expirationDateTime has no default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: String?
)
