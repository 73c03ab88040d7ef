/*
 * Serializable data class with six fields: name, incomingId and declinedShipmentRequestId may be
 * null, while dueDate, recipientId and shipmentTypeCode are non-null strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateGoodsReturnClaimRequest(
    val name: String?,
    val dueDate: String,
    val recipientId: String,
    val incomingId: Long?,
    val shipmentTypeCode: String,
    val declinedShipmentRequestId: Long?,
)
