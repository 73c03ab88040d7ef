/*
 * Holds a PLU with an optional product unit and an optional barcode weight.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class LocalInventoryGkProduct(
    val plu: String,
    val productUnit: ProductUnit?,
    val barcodeWeight: Double?
)
