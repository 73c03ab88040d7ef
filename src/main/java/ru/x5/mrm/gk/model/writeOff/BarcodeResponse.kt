/*
 * Serializable barcode data: optional price and net weight, plus expiration date-time text.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: String?,
)
