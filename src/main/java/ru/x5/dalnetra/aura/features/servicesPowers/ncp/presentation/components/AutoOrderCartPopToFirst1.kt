/*
 * Trims a config stack to entries 0 through index, so index 1 on [A, B, C] gives [A, B].
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class AutoOrderCartPopToFirst1(val index: Int) : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) =
        it.take(index + 1)
}
