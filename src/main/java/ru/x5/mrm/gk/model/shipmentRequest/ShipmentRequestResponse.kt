/*
 * Carries one shipment request as a serializable record, holding dates as unparsed strings, with
 * optional nested recipient and expandable details.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present when
 * decoding; only nullable properties may hold null.
 */
@Serializable
data class ShipmentRequestResponse(
    val id: Long,
    val name: String?,
    val status : String?,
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
    val expanded: ShipmentRequestExpandableResponse?
)
