/*
 * Builds an AddItemRequest from a Product, sending name as title and the unit as its code along
 * with plu, category, prices and stock; id, photos, stack and expiry data are not sent.
 */
package ru.x5.mrm.qualityHour.productList.domain.mapper

import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.qualityHour.productList.domain.model.Product

object ProductToAddItemRequestMapper : (Product) -> AddItemRequest {
    override fun invoke(product: Product) =
        AddItemRequest(
            plu = product.plu,
            title = product.name,
            category = product.category,
            oldPrice = product.oldPrice,
            price = product.price,
            unit = product.unit.code,
            stock = product.stock
        )
}
