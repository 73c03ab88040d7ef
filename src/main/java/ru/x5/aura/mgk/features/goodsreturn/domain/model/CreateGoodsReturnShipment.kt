/*
 * Pairs a recipient id with a return type code, both non-null strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

data class CreateGoodsReturnShipment(
    val recipientId: String,
    val returnTypeCode: String
)
