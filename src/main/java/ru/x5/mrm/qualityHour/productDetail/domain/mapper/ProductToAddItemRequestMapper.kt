/*
 * Builds an AddItemRequest from a Product, copying identity, category, prices and stock and
 * sending the unit as its code; stacks, photos and flags are not carried over.
 */
package ru.x5.mrm.qualityHour.productDetail.domain.mapper

import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.qualityHour.productDetail.domain.model.Product

internal object ProductToAddItemRequestMapper : (Product) -> AddItemRequest {
    override fun invoke(product: Product): AddItemRequest {
        return AddItemRequest(
            plu = product.plu,
            title = product.name,
            category = product.category,
            oldPrice = product.oldPrice,
            price = product.price,
            unit = product.unit.code,
            stock = product.stock
        )
    }
}
