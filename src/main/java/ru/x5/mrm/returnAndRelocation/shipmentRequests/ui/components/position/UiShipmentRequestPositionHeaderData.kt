/*
 * Holds what a shipment request position header shows: a required code, unit and quantity, an
 * optional id, name, photo and stock, and four flags that default to false.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import ru.x5.mrm.core.model.ProductUnit

data class UiShipmentRequestPositionHeaderData(
    val id: Long? = null,
    val plu: String,
    val name: String? = null,
    val photoUrl: String? = null,
    val unit: ProductUnit,
    val quantity: Float,
    val stock: Float? = null,
    val inputByUom: Boolean = false,
    val isVeterinaryRisk: Boolean = false,
    val isEGAIS: Boolean = false,
    val isHonestSign: Boolean = false,
)
