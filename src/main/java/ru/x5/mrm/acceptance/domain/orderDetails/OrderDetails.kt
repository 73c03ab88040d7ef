/*
 * Holds an order's header data together with its positions. All fields are read-only except
 * positions, which can be reassigned and edited in place. Its deliveryDateTime is a LocalDateTime,
 * so it carries no time zone.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

import java.time.LocalDateTime
import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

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
    var positions: MutableList<Position>
)
