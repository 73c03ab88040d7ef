/*
 * Turns a domain Product into the UiProduct shown in the catalog product list, formatting both
 * prices as rubles and passing name through as title. The card's action depends on the basket
 * quantity: either a counter wired to the caller's onOperation callback or an add-to-cart action.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Product
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.model.UiProduct

object UiProductMapper {
    /**
     * The invoke operator lets callers write UiProductMapper(product, onOperation); the callback
     * reaches only the counter, so it applies only to products already in the basket.
     */
    operator fun invoke(
        product: Product,
        onOperation: (ProductAction.AmountCounter.Operation) -> Unit
    ) = with(product) {
        UiProduct(
            id = id,
            plu = plu,
            images = images,
            title = name,
            price = price.formatAsRubles(),
            quantumPrice = quantumPrice.formatAsRubles(),
            quantum = quantum,
            unitName = unitName,
            // Products already in the basket get a counter, others an "add to cart" action
            action = if (quantityInBasket > 0.0) {
                // The counter starts at the current basket quantity, e.g. 2.0; a quantity of
                // exactly 0.0 takes the add-to-cart branch instead.
                ProductAction.AmountCounter(
                    quantityInBasket,
                    null,
                    onOperation,
                    true,
                )
            } else {
                // The add-to-cart action is enabled for every product that reaches this branch.
                ProductAction.AddToCart(enabled = true)
            }
        )
    }
}
