/*
 * Defines two constant permission strings, one for shipments and one for shipment requests.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain

object GoodsReturnPermissions {
    const val SHIPMENTS = "AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS:TC5"
    const val SHIPMENTS_REQUESTS = "AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS_REQUESTS:TC5"
}
