/*
 * Holds one shipment record decoded from JSON with kotlinx.serialization, where several Kotlin
 * property names differ from their JSON keys through @SerialName mappings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentResponse(
    val id: Long,
    val docNumber: String?,
    val recipientName: String?,
    val recipientId: String?,
    @SerialName("waybillNumber") val ttnNumber: String?,
    val typeCode: String?,
    val creationDateTime: String?,
    val positionsCount: Int?,
    val confirmedPositionsCount: Int?,
    val releaseDateTime: String?,
    val statusCode: String?,
    val confirmationDate: String?,
    val dueDate: String?,
    @SerialName("driverName") val drivers: String?,
    val vehicleNumber: String?,
    val affordances: List<String>?,
    val documentTags: List<String>?,
    @SerialName("shipmentEvsdStatus") val evsdStatus: String?,
    @SerialName("shipmentEvsdStatusDescription") val evsdStatusDescription: String?,
    val markingCategoryRestrictionDescription: String?,
    @SerialName("releaseAllowedWithMessage") val preReleaseMessageType: String?,
    @SerialName("egaisDocumentStatus") val gisStatus: String?,
    @SerialName("returnType") val shipmentRcSubType: String?,
    val factCargoQuantity: Int?,
    val confirmedCargoQuantity: Int?,
    @SerialName("driverBarcodeDeadlineDateTime") val driverSignDeadlineDateTime: String?,
    val markableDocumentStatus: String?,
    val hasMarking: Boolean?,
    val needToAcceptStoreToStore: Boolean?,
    val viewFieldForTransportInformation: Boolean?,
    val carNote: String?,
    val carBrand: String?,
    val linkToReceipt: Boolean?,
    val viewCargoQuantity: Boolean?,
)
