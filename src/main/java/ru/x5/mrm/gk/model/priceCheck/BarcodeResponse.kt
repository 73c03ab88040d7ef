/*
 * Serializable holder of price, net weight, expiration string and layout value, each nullable.
 */
package ru.x5.mrm.gk.model.priceCheck

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeResponse(
    val price: Float?,
    val netWeight: Float?,
    val expirationDateTime: String?,
    val layoutCorrect: String?
)
