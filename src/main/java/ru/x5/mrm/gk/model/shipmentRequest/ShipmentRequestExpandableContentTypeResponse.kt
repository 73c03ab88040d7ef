/*
 * Serializable holder for one required string, byAlcohol, so decoding fails when that key is
 * missing.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestExpandableContentTypeResponse(
    val byAlcohol: String
)
