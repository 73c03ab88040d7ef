/*
 * Holds one shipment decoded from JSON with kotlinx.serialization, mapping the dueDate and
 * markableDocumentStatus keys to differently named properties; nullable properties may be null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present in the
 * input.
 */
@Serializable
class ShipmentResponse(
    val id: String,
    val docNumber: String,
    val recipientName: String?,
    val typeCode: String,
    val creationDateTime: String?,
    @SerialName("dueDate")
    val dueDateTime: String?,
    val positionsCount: Int,
    val statusCode: String,
    val affordances: List<String>?,
    @SerialName("markableDocumentStatus")
    val markableStatus: String?,
    val documentTags: List<String>?,
    val returnType: String?,
    val waybillNumber: String?,
    val vehicleNumber: String?,
)
