/*
 * Holds one shipment position as decoded from JSON by kotlinx.serialization, with quantities,
 * dates, certificate, alcohol and marking details kept as plain fields and no behaviour of its
 * own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and article are non-null. The four boolean flags are read from JSON keys that differ
 * from their property names, such as markableFlag for isMarkable, and fall back to false when the
 * key is absent.
 */
@Deprecated("")
@Serializable
class ShipmentPositionResponse(
    val id: String,
    val article: String,
    val itemName: String?,
    val targetQuantity: Float?,
    val quantity: Float?,
    val unitOfMeasureCode: String?,
    val hasVeterinaryCertificate: Boolean?,
    val veterinaryCertificateStatus: String?,
    val veterinaryCategoryQuantity: Float?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    @SerialName("minBottlingDate")
    val minBottlingDateTime: String?,
    val bottlingDatesCount: Int?,
    val sizeOfAlcoholSet: Int?,
    val alcoholStampsCount: Int?,
    val egaisStatus: String?,
    val affordances: List<String>?,
    @SerialName("markableFlag")
    val isMarkable: Boolean = false,
    @SerialName("inputBottlingDateFlag")
    val isNonExcisableAlcohol: Boolean = false,
    @SerialName("excisableAlcoholFlag")
    val isExcisableAlcohol: Boolean = false,
    @SerialName("hasActiveVetRiskCategory")
    val isVeterinaryRisk: Boolean = false,
    val markingType: String?,
)
