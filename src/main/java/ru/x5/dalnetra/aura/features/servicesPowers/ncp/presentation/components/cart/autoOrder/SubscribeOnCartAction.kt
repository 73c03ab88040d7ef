/*
 * Turns each cart emission into UI goods for the owning component: an empty cart switches its
 * state to Empty, otherwise the mapped goods go to its cart holder and product list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper.UiCartGoodsMapper

internal class SubscribeOnCartAction(private val component: DefaultAutoOrderCartComponent) {

    operator fun invoke(cart: List<CartGoods>) = when {
        cart.isEmpty() -> with(component) { updateState { State.Empty } }

        else -> {
            // Only this branch writes cart, so an empty cart leaves the previous goods in place.
            val newGoods = cart.map(UiCartGoodsMapper::invoke)
            component.cart.value = newGoods
            component.cartProductListComponent.updateItems(newGoods)
        }
    }
}
