/*
 * Holds one arrival for the distribution center list, with pallet total and status as the entity
 * gives them.
 */
package ru.x5.mrm.acceptance.domain.distributionCenterList

import java.time.LocalDateTime

class DCArrival(
    val id: Long,
    val consignmentNote: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholCode: String,
    val supplierName: String?,
    val allPalletsCount: Int,
    val status: String,
)
