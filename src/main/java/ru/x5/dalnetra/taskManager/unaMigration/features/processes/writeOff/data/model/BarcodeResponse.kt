/*
 * Serializable model of price, net weight and expiration text, all nullable; only
 * expirationDateTime has no default, so default decoding requires that field, though it may be
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: String?
)
