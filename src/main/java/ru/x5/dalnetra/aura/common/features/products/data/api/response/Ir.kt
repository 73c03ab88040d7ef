/*
 * Prices are Float and expirationDate is a string; only discountPercent is non-nullable, so a
 * missing value there fails decoding.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.Serializable

@Serializable
internal class Ir(
    val n: Int?,
    val price: Float?,
    val cardPrice: Float?,
    val expirationDate: String?,
    val discountPercent: Int,
)
