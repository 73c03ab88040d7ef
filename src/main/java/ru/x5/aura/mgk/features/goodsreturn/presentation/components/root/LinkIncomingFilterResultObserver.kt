/*
 * Hands the filter carried by the route back to link incoming: called with the new and old stacks,
 * it posts SetFilter with that filter to the root's link incoming component.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent

/**
 * Observer of stack after pop; applies the chosen filter to the link incoming component
 */
class LinkIncomingFilterResultObserver(
    private val rootComponent: DefaultGoodsReturnRootComponent,
    private val route: ShipmentLinkIncomingFilterComponent.Route
):
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit{

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if(newStack.size < oldStack.size) {
        }
        // The cast, and so the filter read, runs only when the link incoming component exists; if
        // it does, a route other than ApplyResult throws ClassCastException.
        rootComponent.shipmentLinkIncomingComponent?.postIntent(
            ShipmentLinkIncomingComponent.Intent.SetFilter(
                (route as ShipmentLinkIncomingFilterComponent.Route.ApplyResult).filter
            )
        )
    }
}
