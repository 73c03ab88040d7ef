/*
 * Takes the new stack and then the old stack after a change, and checks whether the stack shrank.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class OrdersStackCheck : (
    List<DefaultConsumablesRootComponent.Config>,
    List<DefaultConsumablesRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultConsumablesRootComponent.Config>,
        oldStack: List<DefaultConsumablesRootComponent.Config>,
    ) {
        // A new stack with fewer entries than the old one means something was popped, for example
        // four configs down to three.
        if (newStack.size < oldStack.size) {

        }
    }
}
