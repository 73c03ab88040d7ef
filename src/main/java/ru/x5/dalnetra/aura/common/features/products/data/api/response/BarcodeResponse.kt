/*
 * Serializable response holding a nullable price, net weight, expiration date-time string and
 * layoutCorrect value.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeResponse(
    val price: Float?,
    val netWeight: Float?,
    val expirationDateTime: String?,
    val layoutCorrect: String?
)
