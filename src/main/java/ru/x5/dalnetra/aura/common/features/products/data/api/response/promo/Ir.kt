/*
 * Serializable set of promotion figures; every field accepts JSON null except discountPercent,
 * which must be a number.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response.promo

import kotlinx.serialization.Serializable

@Serializable
class Ir(
    val n: Int?,
    val price: Float?,
    val cardPrice: Float?,
    val expirationDate: String?,
    val discountPercent: Int,
)
