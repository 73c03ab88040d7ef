package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct

object UiProductMapper {
    /**
     * photo becomes null when the product has no photos; boxSize is filled from stock rather than
     * from a separate box-size field.
     */
    operator fun invoke(product: InventoryLocalProduct) = UiProduct(
        id = product.id,
        plu = product.plu,
        photo = product.photos?.photoThumbnail,
        name = product.name,
        category = product.category.name,
        measurementUnit = product.unit,
        boxSize = product.stock,
        currentStock = product.currentStock,
    )
}
