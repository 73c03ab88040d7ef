/*
 * Builds the AddItem request for adding a product from a GkProduct, copying each field one to one
 * with no checks or defaults.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.AddItem
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct

object GkProductToAddItemRequestMapper {

    /**
     * Two fields are renamed on the way: name becomes title and categoryCode becomes category.
     */
    operator fun invoke(gkProduct: GkProduct) =
            AddItem(
                    plu = gkProduct.plu,
                    title = gkProduct.name,
                    category = gkProduct.categoryCode,
                    oldPrice = gkProduct.oldPrice,
                    price = gkProduct.price,
                    unit = gkProduct.unit,
                    stock = gkProduct.stock
            )
}
