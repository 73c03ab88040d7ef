/*
 * Pairs the shipment return types that can be chosen with the one preselected by default.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

data class GoodsReturnShipmentReturnTypes(
    val availableTypes: List<GoodsReturnShipmentReturnType>,
    val defaultType: GoodsReturnShipmentReturnType
)
