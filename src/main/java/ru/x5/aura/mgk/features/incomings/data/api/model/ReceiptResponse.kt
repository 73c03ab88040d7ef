/*
 * Models one incoming delivery receipt as decoded by kotlinx.serialization from JSON. Its id,
 * type, supplier name and documents come through AbsReceiptResponse, so shared code can read them
 * the same way for other receipt kinds.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptResponse(
    override val id: Long,
    override val type: TypeResponse,
    override val supplierName: String?,
    override val documents: DocumentsResponse,
    val affordances: List<String>?,
    val deliveryDateTime: String,
    val positionsCount: Int,
    val palletsCount: Int,
    @SerialName("status") val statusCode: String,
    val alcoholContentCode: String,
    val releaseDateTime: String?,
    val orderNumber: String?,
    val hasNotDeletedReclamations: Boolean?,
    val electronicWaybillNumber: String?,
    val electronicWaybillSeals: String?,
    val actualPackingUnitsCount: Int?,
    @SerialName("logisticUnitsCount") val packingUnitsCount: Int?,
    val violations: List<ViolationResponse>?,
    val positionsType: String?,
    val hasVeterinaryReturns: Boolean,
    @SerialName("driverName") val drivers: String?,
    val vehicleNumber: String?,
    @SerialName("controlCisScanRequired") val isControlCisScanRequired: Boolean,
    val transportViolations: List<TransportViolationResponse>?,
    val sealStatus: SealStatusResponse?,
    val hasAttachmentsSealRemove: Boolean?,
    val hasAttachmentsSealInstall: Boolean?,
    @SerialName("sealStatuses") val sealStatusList: List<SealStatusResponse>?,
    val sealInstall: Boolean?,
    val installedWaybillSeals: String?,
    @SerialName("contactlessAcceptance") val contactlessAcceptanceShort: ContactlessAcceptanceShortResponse?
) : AbsReceiptResponse
