/*
 * Builds an AddItemRequest from a Product, copying plu, name, both prices, unit code and stock.
 * Unlike ItemRequestMapper, it sends the category name rather than the category code.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper

import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest

object ProductToAddItemRequestMapper : (Product) -> AddItemRequest {
    override fun invoke(product: Product): AddItemRequest = AddItemRequest(
        plu = product.plu,
        title = product.name,
        category = product.categoryName,
        oldPrice = product.oldPrice,
        price = product.sellingPrice,
        unit = product.unit.code,
        stock = product.stock
    )
}
