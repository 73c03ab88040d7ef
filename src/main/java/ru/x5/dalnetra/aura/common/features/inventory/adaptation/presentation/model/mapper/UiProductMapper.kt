package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct

object UiProductMapper {
    /**
     * photoPath becomes null when the product has no photos; the recorded stock and the counted
     * current stock are carried over as they are.
     */
    operator fun invoke(product: InventoryLocalProduct) = UiProduct(
        id = product.id,
        plu = product.plu,
        photoPath = product.photos?.photoThumbnail,
        name = product.name,
        category = product.category.name,
        unit = product.unit,
        stock = product.stock,
        currentStock = product.currentStock,
    )
}
