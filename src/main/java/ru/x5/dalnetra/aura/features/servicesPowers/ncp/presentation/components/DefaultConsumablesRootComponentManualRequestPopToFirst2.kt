/*
 * Called with the new and old stacks after a pop, it reads the root component's active child as it
 * stands at that moment.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent

// After the pop, shows the route's message on the active main screen.
class DefaultConsumablesRootComponentManualRequestPopToFirst2(
    private val route: ManualRequestCartComponent.Route,
    val rootComponent: DefaultConsumablesRootComponent,
) : Function2<List<*>, List<*>, Unit> {
    /**
     * The route must be Route.Main or the cast throws, so other route types must not reach here; a
     * null message or a non-main active child shows nothing.
     */
    override fun invoke(new: List<*>, old: List<*>) {
        if (new.size < old.size) {
        }

        (route as ManualRequestCartComponent.Route.Main).message?.let {
            (rootComponent.stack.active.instance as? ConsumablesRootComponent.Child.Main)?.component?.showMessage(
                it
            )
        }
    }

}
