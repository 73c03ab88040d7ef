/*
 * Describes one product for shipment screens; it is a plain class, not a data class, so equality
 * is by reference.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
class UiShipmentProduct(
    val name: String?,
    val plu: String,
    val photo: String?,
    val unit: ProductUnit,
    val stock: Float?,
)
