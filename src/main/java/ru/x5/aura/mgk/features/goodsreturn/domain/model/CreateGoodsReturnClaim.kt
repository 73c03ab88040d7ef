/*
 * Serializable input for creating a goods-return claim. Only dueDate, recipientId and
 * shipmentTypeCode are required, and declinedShipmentRequestId defaults to null.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CreateGoodsReturnClaim(
    val name: String?,
    val dueDate: LocalDate,
    val recipientId: String,
    val incomingId: Long?,
    val shipmentTypeCode: GoodsReturnClaim.KindOfShipment,
    val declinedShipmentRequestId: Long? = null
)
