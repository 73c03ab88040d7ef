/*
 * Serializable request with four nullable fields and no defaults, so callers must pass each one,
 * even as null.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentCisRequest(
    val value: String?,
    val ean: String?,
    val productionDate: String?,
    val quantity: Int?
)
