/*
 * Turns a domain ProductItem into the row model shown in the product list. It decides two things:
 * the norm badge, and whether the row gets an add-to-cart button or an amount counter. The caller
 * passes in editability, the zero-amount policy and the counter callback, and the mapper keeps no
 * state of its own.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductNormState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.UiProductItem

object UiProductItemMapper {
    /**
     * Builds a UiProductItem from a ProductItem. A set standard becomes Exceeded when the basket quantity
     * is above it, else NotExceeded: standard 5 with unit "kg" gives "5 kg". Without a standard, normState is null.
     */
    operator fun invoke(
        keepZeroAmount: Boolean,
        editable: Boolean,
        item: ProductItem,
        onOperation: (ProductAction.AmountCounter.Operation) -> Unit,
    ): UiProductItem = UiProductItem(
        id = item.id,
        plu = item.plu,
        image = item.photo,
        label = item.supplierLabel,
        title = item.title,
        quantum = item.quantum,
        unitName = item.unitName,
        quantumPrice = item.price?.formatAsRubles(),
        normState = item.standard?.let {
            // The check is strictly greater, so a quantity equal to the standard, such as 5 of 5,
            // stays NotExceeded.
            if (item.quantityInBasket > it) {
                ProductNormState.Exceeded(value = "$it ${item.unitName}")
            } else {
                ProductNormState.NotExceeded(value = "$it ${item.unitName}")
            }
        },
        action = if (item.quantityInBasket <= 0 && keepZeroAmount.not()) {
            // This branch is taken only when the basket quantity is zero or less and
            // keepZeroAmount is false. With quantity 0 and keepZeroAmount true, the row still gets
            // a counter showing 0.0.
            ProductAction.AddToCart(enabled = editable)
        } else {
            // onOperation is passed through unchanged, so amount changes go back to the caller
            // instead of being applied here.
            ProductAction.AmountCounter(
                amount = item.quantityInBasket.toDouble(),
                unitName = item.unitName,
                onOperation = onOperation,
                enabled = editable,
            )
        }
    )
}
