/*
 * Holds one arrival for the direct supplier list; status stays a plain string, while the
 * veterinary status type is a nullable enum.
 */
package ru.x5.mrm.acceptance.domain.directSupplierList

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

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
    val veterinaryStatus: String?,
)
