/*
 * Serializable request body carrying two required, non-null strings: a recipient id and a code.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateGoodsReturnShipmentRequest(
    val recipientId: String,
    val code: String,
)
