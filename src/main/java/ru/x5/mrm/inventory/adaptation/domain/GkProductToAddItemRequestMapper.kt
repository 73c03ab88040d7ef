/*
 * Converts a GkProduct into an AddItemRequest by passing seven fields positionally. Photos,
 * categoryName, categoryUI2Code and the three flags are dropped.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest

public object GkProductToAddItemRequestMapper : (GkProduct) -> AddItemRequest {
    override fun invoke(gkProduct: GkProduct) = with(gkProduct) {
        AddItemRequest(plu, name, categoryCode, oldPrice, price, unit, stock)
    }
}
