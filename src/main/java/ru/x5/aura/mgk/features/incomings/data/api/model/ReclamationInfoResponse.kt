/*
 * Decodes the reclamation details of an incoming delivery from JSON with kotlinx.serialization.
 * Every field except id is nullable, so a JSON null is accepted anywhere but id must be a number.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReclamationInfoResponse(
    val id: Long,
    val type: String?,
    val creatorName: String?,
    val receivingDateTime: String?,
    val vehicleNumber: String?,
    val vehicleType: String?,
    val vehicleStatus: String?,
    val palletsPlanQuantity: Int?,
    val palletsFactQuantity: Int?,
    val palletsCollapse: Boolean?,
    val sealsBreakage: Boolean?,
    @SerialName("editAllowedForSealBreakage")
    val editAllowedForSealsBreakage: Boolean?,
    val packBreakage: Boolean?,
    val defectDescription: String?,
    val commissionDecision: String?,
    val directorName: String?,
    val acceptorName: String?,
    val securityName: String?,
    val driverName: String?,
    @SerialName("contactlessIncomingRelease")
    val contactless: Boolean?,
    val palletExcess: Boolean?,
    val driverInvolved: Boolean?,
    @SerialName("palletControlDocument")
    val palletControlNumber: PalletControlNumberResponse?,
    val palletControlEnabled: Boolean?,
    val transportViolation: ReclamationTransportViolationResponse?,
    val sealViolationFromOtherStore: Boolean?,
    val editAllowedForSealsViolationFromOtherStore: Boolean?,
    val editAllowForContactlessIncomingRelease: Boolean?,
)
