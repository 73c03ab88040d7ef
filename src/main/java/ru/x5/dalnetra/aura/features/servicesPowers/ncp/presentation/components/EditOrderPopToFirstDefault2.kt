/*
 * A callback taking the updated and former config stacks; it compares their sizes and has no other
 * effect.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class EditOrderPopToFirstDefault2 : (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}
