/*
 * Carries the fields of a reclamation info update as one kotlinx-serializable data class, so the
 * generated serializer can encode and decode it.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so each must be passed explicitly when
 * constructing; encoded keys match property names except contactless, which is written and read as
 * contactlessIncomingRelease.
 */
@Serializable
data class ReclamationInfoUpdateRequest(
    val creatorName: String?,
    val receivingDateTime: String?,
    val vehicleNumber: String?,
    val vehicleType: String?,
    val vehicleStatus: String?,
    val palletsPlanQuantity: Int?,
    val palletsFactQuantity: Int?,
    val palletsCollapse: Boolean?,
    val sealsBreakage: Boolean?,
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
    val palletControlNumberId: Long?,
    val sealViolationFromOtherStore: Boolean?
)
