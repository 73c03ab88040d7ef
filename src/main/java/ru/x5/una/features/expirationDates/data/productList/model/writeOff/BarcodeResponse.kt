/*
 * Serializable model of a price, net weight and expiration date-time, where price and net weight
 * fall back to null when absent.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: String?
)
