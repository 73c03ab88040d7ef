/*
 * Holds one shipment recipient decoded with kotlinx.serialization; every property is nullable, so
 * JSON nulls are accepted.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present unless the Json instance is configured
 * otherwise.
 */
@Serializable
data class ShipmentRecipientResponse(
    val id: String?,
    val name: String?,
    val type: String?,
    val returnType: String?,
    val internal: Boolean?,
    val recyclable: Boolean?,
    val salmon: Boolean?,
    val affordances: List<String>?,
)
