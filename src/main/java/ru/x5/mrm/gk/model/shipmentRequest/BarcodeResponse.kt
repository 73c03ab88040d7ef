/*
 * Serializable holder for an optional price and net weight; expirationDateTime has no default.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: String?
)
