/*
 * Cuts the stack after position index; index 0 on [A, B, C] keeps only [A].
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class CoordinationPopToFirst1(val index: Int) : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) =
        it.take(index + 1)
}
