/*
 * Holds one shipment request decoded from JSON by kotlinx.serialization, with dates kept as raw
 * strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings each key must be present; null for id,
 * creationDateTime or positionsCount fails decoding.
 */
@Serializable
data class ShipmentRequestResponse(
    val id: Long,
    val name: String?,
    val status: String?,
    val docNumber: String?,
    val recipient: ShipmentRecipientResponse?,
    val shipmentTypeCode: String?,
    val incomingTypeCode: String?,
    val dueDateTime: String?,
    val creationDateTime: String,
    val releaseDateTime: String?,
    val positionsCount: Int,
    val summaryMarkusStatus: String?,
    val incomingId: Long?,
    val packageUomName: String?,
    val affordances: List<String>?,
    val documentTags: List<String>?,
    val expanded: ShipmentRequestExpandableResponse?,
)
