/*
 * Holds one pallet's details joined with its arrival's; only isConfirmed, violation and
 * actualWeight are var, so those are the only fields that can change in place.
 */
package ru.x5.mrm.acceptance.domain.palletDetails

import java.time.LocalDateTime

data class PalletData(
    val palletId: Long,
    val consignmentNote: String?,
    val deliveryDateTime: LocalDateTime,
    val alcoholType: String,
    val supplierName: String?,
    val number: String,
    val arrivalId: Long,
    val positionsCount: Int,
    var isConfirmed: Boolean,
    var violation: String?,
    val isExcess: Boolean,
    val registryWeight: Float?,
    val minDiffWeight: Float,
    var actualWeight: Float?
)
