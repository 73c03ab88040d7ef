/*
 * Immutable, kotlinx-serializable value holder for one record: a required Long id, three required
 * booleans, and mostly nullable fields covering dates, vehicle, pallet, seal and people details.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present when
 * decoding. The nullable fields accept an explicit null, while the id and the three non-null
 * booleans reject it.
 */
@Serializable
data class ReclamationInfo(
    val id: Long,
    val type: ReclamationType?,
    val creatorName: String?,
    val receivingDate: LocalDate?,
    val receivingTime: LocalTime?,
    val vehicleNumber: String?,
    val vehicleType: String?,
    val vehicleStatus: String?,
    val palletsPlanQuantity: Int?,
    val palletsFactQuantity: Int?,
    val palletsCollapse: Boolean?,
    val sealsBreakage: Boolean?,
    val editAllowedForSealsBreakage: Boolean,
    val packBreakage: Boolean?,
    val defectDescription: String?,
    val commissionDecision: String?,
    val directorName: String?,
    val acceptorName: String?,
    val securityName: String?,
    val driverName: String?,
    val contactless: Boolean?,
    val palletExcess: Boolean?,
    val driverInvolved: Boolean?,
    val palletControlNumber: PalletControlNumber?,
    val palletControlEnabled: Boolean,
    val transportViolation: TransportViolation?,
    val sealViolationFromOtherStore: Boolean?,
    val editAllowedForSealsViolationFromOtherStore: Boolean,
    val editAllowForContactlessIncomingRelease: Boolean?
)
