/*
 * Holds an order's header data, veterinary status and its positions.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * Only positions is a var, so its list can be replaced after construction; deliveryDateTime,
 * alcoholCode and status are non-null.
 */
class OrderDetails(
    val id: Long,
    val orderNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholCode: String,
    val supplierName: String?,
    val positionsCount: Int,
    val status: String,
    val waybillNumber: String?,
    val electronicNumber: String?,
    val packingNumber: String?,
    val veterinaryStatusType: VeterinaryStatusType?,
    val veterinaryStatus: String?,
    var positions: List<Position>
)
