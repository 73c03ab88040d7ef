/*
 * Carries the product shown on a shipment position. Only plu is required; name, unit, stock and
 * both photo strings may be absent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
class ShipmentProduct(
    val plu: String,
    val name: String?,
    val unit: ProductUnit?,
    val stock: Float?,
    val photoThumbnail: String?,
    val photoFullSize: String?
) {
}
