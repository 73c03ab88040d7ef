package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct

/**
 * Sample data for the previews of the adaptation edit screen's cards.
 */
internal object PreviewProvider {
    fun inventoryProduct() = UiProduct(
        id = "1",
        plu = "112415",
        name = "Product name",
        category = "Category",
        unit = ProductUnit.ST,
        stock = 12f,
        currentStock = 10f,
    )
}
