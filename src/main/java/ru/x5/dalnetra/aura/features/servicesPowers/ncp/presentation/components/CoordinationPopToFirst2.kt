/*
 * After navigation, shows the coordination route's optional completion message on the main screen,
 * but only when the root's active child is Main.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.CoordinationComponent

class CoordinationPopToFirst2(val route: CoordinationComponent.Route, val root: DefaultConsumablesRootComponent) :
    (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }

        // Pass the route's message on to the main screen if it is the active child
        val msg = (route as CoordinationComponent.Route.Complete).message
        // Nothing is shown when the message is null.
        msg?.let {
            (root.stack.active.instance as? ConsumablesRootComponent.Child.Main)?.component?.showMessage(it)
        }
    }
}
