/*
 * Product details for a position; every field except plu is nullable, including unit and stock.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

import ru.x5.mrm.core.model.ProductUnit

class ShipmentProduct(
    val plu: String,
    val name: String?,
    val unit: ProductUnit?,
    val stock: Float?,
    val photoThumbnail: String?,
    val photoFullSize: String?
)
