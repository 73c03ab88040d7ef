/*
 * Holds one arrival record as an immutable value. Status and type are kept as raw strings, and
 * several identifiers may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList

import kotlinx.datetime.LocalDateTime

/**
 * As a data class, equality, hashing and copy cover every field, and the affordances list is
 * compared by its contents.
 */
data class Arrival(
    val id: Long,
    val orderNumber: String?,
    val electronicNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val consignmentNote: String?,
    val isBlocked: Boolean,
    val supplierName: String?,
    val alcoholCode: String,
    val status: String,
    val palletsCount: Int,
    val positionsCount: Int,
    val affordances: List<String>,
    val packingNumber: String?,
    val waybillNumber: String?,
    val veterinaryStatus: String?,
    val veterinaryStatusType: String?,
    val type: String
)
