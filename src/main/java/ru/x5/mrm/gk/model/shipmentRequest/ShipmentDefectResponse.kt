/*
 * Serializable pair of nullable code and description strings, neither given a default.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentDefectResponse(
    val code: String?,
    val description: String?
)
