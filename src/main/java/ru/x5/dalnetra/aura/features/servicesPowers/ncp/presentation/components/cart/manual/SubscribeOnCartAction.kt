/*
 * Applies a domain cart update. An empty list switches the component to the Empty state. Otherwise
 * the items are mapped to UI models, stored in the component's cart and passed to the expandable
 * product list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper.UiCartGoodsMapper

internal class SubscribeOnCartAction(
    private val component: DefaultManualCartComponent,
) {
    suspend operator fun invoke(cart: List<CartGoods>) {
        // In this branch, component.cart and the product list keep their previous contents; only
        // the state changes.
        if (cart.isEmpty())
        {
            // updateState is a member extension of the component, so it needs the component in scope
            with(component) { updateState { ManualCartComponent.State.Empty } }
        }
        else
        {
            val newGoods = cart.map { UiCartGoodsMapper(it) }
            // The same mapped list goes both to cart and to the product list, so they hold
            // matching items.
            component.cart.value = newGoods
            component.expandableProductListComponent.updateItems(newGoods)
        }
    }
}
