/*
 * Maps a product item response to a local-inventory product, or to null when the item carries no
 * article.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk.LocalInventoryGkProduct

fun ItemResponse.toLocalInventoryGkProduct(): LocalInventoryGkProduct? {
    val plu = article ?: return null
    val unit = ProductUnit.of(unitOfMeasureCode)
    // The barcode weight stays null when either the barcode or its net weight is absent.
    val quantityPerPackage = barcode?.netWeight?.toDouble()
    return LocalInventoryGkProduct(
        plu = plu,
        productUnit = unit,
        barcodeWeight = quantityPerPackage
    )
}
