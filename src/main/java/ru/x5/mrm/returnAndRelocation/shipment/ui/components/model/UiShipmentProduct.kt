/*
 * Holds one product row for the shipment UI; it is not a data class, so equality is by reference.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.model

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only plu and unit are required; name, photo and stock may be null.
 */
class UiShipmentProduct(
    val name: String?,
    val plu: String,
    val photo: String?,
    val unit: ProductUnit,
    val stock: Float?
)
