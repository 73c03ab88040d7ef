package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

/**
 * Unlike the other entities, id has no default and must always be passed; deliveryDateTime is a
 * LocalDateTime and holds no time zone.
 */
@Deprecated("")
data class ArrivalEntity(
    val id: Long,
    val electronicNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val consignmentNote: String?,
    val isBlocked: Boolean,
    val supplierName: String?,
    val status: String,
    val palletsCount: Int,
    val positionsCount: Int,
    val alcoholCode: String,
    val affordances: List<String>,
    val orderNumber: String?,
    val packingNumber: String?,
    val waybillNumber: String?,
    val veterinaryStatus: String?,
    val veterinaryStatusType: String?,
    val type: String
)
