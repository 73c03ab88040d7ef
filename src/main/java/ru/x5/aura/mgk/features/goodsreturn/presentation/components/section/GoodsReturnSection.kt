/*
 * Two fixed sections, shipment requests and shipments, declared as enum constants.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.section

enum class GoodsReturnSection {
    SHIPMENT_REQUESTS,
    SHIPMENTS
}
