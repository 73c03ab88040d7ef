/*
 * Once the stack has changed, hands the edit-order route's optional message to the root's active
 * child if that child is the main screen.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderComponent

class EditOrderPopToFirst2(val route: EditOrderComponent.Route, val root: DefaultConsumablesRootComponent) :
    (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }

        // Pass the route's message on to the main screen if it is the active child
        val msg = (route as EditOrderComponent.Route.AutoOrderConfirm).message
        // A null message leaves the main screen untouched.
        msg?.let {
            (root.stack.active.instance as? ConsumablesRootComponent.Child.Main)?.component?.showMessage(it)
        }
    }
}
