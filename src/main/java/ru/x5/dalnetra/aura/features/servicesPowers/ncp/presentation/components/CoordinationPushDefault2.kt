/*
 * A completion callback for the new and old stacks that ignores both lists.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class CoordinationPushDefault2 : (List<DefaultConsumablesRootComponent.Config>, List<DefaultConsumablesRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultConsumablesRootComponent.Config>, oldStack: List<DefaultConsumablesRootComponent.Config>) {
    }
}
