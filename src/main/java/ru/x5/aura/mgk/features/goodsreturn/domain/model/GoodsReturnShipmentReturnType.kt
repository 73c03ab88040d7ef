package ru.x5.aura.mgk.features.goodsreturn.domain.model

/**
 * A kind of goods-return shipment the store may create: its code and the text shown for it.
 */
data class GoodsReturnShipmentReturnType(
    val code: String,
    val description: String,
)
