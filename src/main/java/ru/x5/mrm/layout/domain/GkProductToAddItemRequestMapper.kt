/*
 * Turns a domain product into an add-item request by copying six fields, renaming name to title
 * and categoryCode to category.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.layout.data.api.AddItemRequest

internal object GkProductToAddItemRequestMapper : (GkProduct) -> AddItemRequest {
    /**
     * Stock, verification status, photos and both category names are dropped; null values are
     * passed through unchanged.
     */
    override fun invoke(gkProduct: GkProduct): AddItemRequest = AddItemRequest(
        plu = gkProduct.plu,
        title = gkProduct.name,
        category = gkProduct.categoryCode,
        oldPrice = gkProduct.oldPrice,
        price = gkProduct.price,
        unit = gkProduct.unit,
    )
}
