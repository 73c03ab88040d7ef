/*
 * A callback taking the new and old config stacks; it only compares their sizes and changes no
 * state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class AutoOrderCartPopToFirstDefault2 : (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}
