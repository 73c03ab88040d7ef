/*
 * Turns a cart update into screen state: an empty list switches to Empty, and otherwise the goods
 * are mapped to UI models, stored in the component's cart value and passed to the product list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper.UiCartGoodsMapper

internal fun DefaultManualRequestCartComponent.handleCart(cart: List<CartGoods>) {
    if (cart.isEmpty()) {
        updateState(::emptyState)
    } else {
        val newGoods = cart.map { UiCartGoodsMapper(it) }
        // The qualifier is needed because the parameter named cart shadows the component's own
        // cart property.
        this@handleCart.cart.value = newGoods
        cartProductListComponent.updateItems(newGoods)
        updateContentFallback(::contentNotLoading)
    }
}

private fun emptyState(state: ManualRequestCartComponent.State) = ManualRequestCartComponent.State.Empty

private fun contentNotLoading(state: ManualRequestCartComponent.State.Content) = state.copy(isLoading = false)
