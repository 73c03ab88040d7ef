/*
 * Called with the new and old stacks after a pop, it reads the root component's active child as it
 * stands at that moment.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent

// After the pop, shows the route's message on the active main screen.
class DefaultConsumablesRootComponentManualCartPopToFirst2(
    private val route: ManualCartComponent.Route,
    val rootComponent: DefaultConsumablesRootComponent,
) : Function2<List<*>, List<*>, Unit> {
    /**
     * The route must be Route.Main or the cast throws; a null message or a non-main active child
     * means nothing is shown.
     */
    override fun invoke(new: List<*>, old: List<*>) {
        if (new.size < old.size) {
        }

        (route as ManualCartComponent.Route.Main).message?.let {
            (rootComponent.stack.active.instance as? ConsumablesRootComponent.Child.Main)?.component?.showMessage(
                it
            )
        }
    }

}
