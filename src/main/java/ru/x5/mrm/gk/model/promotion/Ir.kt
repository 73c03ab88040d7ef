/*
 * Serializable Ir data in which discountPercent is the only non-nullable field, so a JSON null
 * there fails decoding.
 */
package ru.x5.mrm.gk.model.promotion

import kotlinx.serialization.Serializable

@Serializable
data class Ir(
    val n: Int?,
    val price: Float?,
    val cardPrice: Float?,
    val expirationDate: String?,
    val discountPercent: Int,
)
