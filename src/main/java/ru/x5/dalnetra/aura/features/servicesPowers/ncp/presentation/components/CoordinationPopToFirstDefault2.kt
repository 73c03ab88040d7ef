/*
 * Receives the resulting and previous config stacks, checks whether the stack shrank, and performs
 * no further work.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class CoordinationPopToFirstDefault2 : (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}
