/*
 * Carries barcode price, net weight and expiry; with default Json settings, expirationDateTime
 * must be present, since it has no default.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: String?
)
