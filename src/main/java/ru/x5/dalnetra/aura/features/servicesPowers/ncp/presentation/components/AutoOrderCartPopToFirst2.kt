/*
 * Runs after a stack change and passes the auto-order cart route's optional message to the root's
 * currently active child when that child is the main screen.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent

class AutoOrderCartPopToFirst2(val route: AutoOrderCartComponent.Route, val root: DefaultConsumablesRootComponent) :
    (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }

        // Pass the route's message on to the main screen if it is the active child
        val msg = (route as AutoOrderCartComponent.Route.Main).message
        // A null message skips the lookup, and an active child other than Main is ignored.
        msg?.let {
            (root.stack.active.instance as? ConsumablesRootComponent.Child.Main)?.component?.showMessage(it)
        }
    }
}
