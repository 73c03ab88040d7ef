/*
 * Holds one shipment record decoded by kotlinx.serialization; the two @SerialName properties read
 * the JSON keys "dueDate" and "markableDocumentStatus" into properties with other names, and each
 * nullable property accepts a JSON null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties that are non-nullable and have no default, such as id, positionsCount and statusCode,
 * must be present in the payload, or decoding fails.
 */
@Serializable
@Deprecated("")
class ShipmentResponse (
                            val id: String,
                            val docNumber: String,
                            val recipientName: String?,
                            val typeCode: String,
                            val creationDateTime: String?,
                            @SerialName(value = "dueDate") val dueDateTime: String?,
                            val positionsCount: Int,
                            val statusCode: String,
                            val affordances: List<String>?,
                            @SerialName(value = "markableDocumentStatus") val markableStatus: String?,
                            val documentTags: List<String>?,
                            val returnType: String?,
                            val waybillNumber: String?,
                            val vehicleNumber: String?
)
