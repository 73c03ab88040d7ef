/*
 * A read-only record of one arrival in the direct-supplier list. Every property is a val, and the
 * class has no behaviour of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * The order, supplier, waybill, packing and both veterinary fields may be null, but the id, date,
 * alcohol code, count and status may not.
 */
class DSArrival(
    val id: Long,
    val orderNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholCode: String,
    val supplierName: String?,
    val positionsCount: Int,
    val status: String,
    val waybillNumber: String?,
    val packingNumber: String?,
    val veterinaryStatusType: VeterinaryStatusType?,
    val veterinaryStatus: String?
)
