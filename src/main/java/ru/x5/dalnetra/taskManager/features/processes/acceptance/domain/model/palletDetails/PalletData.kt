/*
 * Holds one pallet's acceptance details as a data class, which gives it value equality and copy.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails

import kotlinx.datetime.LocalDateTime

/**
 * Only isConfirmed, violation and actualWeight can be reassigned, and changing them also changes
 * equality and hashCode.
 */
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
