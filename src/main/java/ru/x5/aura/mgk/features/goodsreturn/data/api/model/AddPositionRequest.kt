/*
 * Holds an article with a fractional-capable quantity and optional production, expiration and
 * defect strings, serializable by kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AddPositionRequest(
    val article: String,
    val quantity: Double,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val defectCode: String?,
)
