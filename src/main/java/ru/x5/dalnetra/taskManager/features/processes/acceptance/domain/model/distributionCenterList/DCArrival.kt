/*
 * A read-only record of one distribution-center arrival. It counts pallets rather than positions
 * and carries no waybill or veterinary fields.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList

import kotlinx.datetime.LocalDateTime

class DCArrival(
    val id: Long,
    val consignmentNote: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholCode: String,
    val supplierName: String?,
    val allPalletsCount: Int,
    val status: String
)
