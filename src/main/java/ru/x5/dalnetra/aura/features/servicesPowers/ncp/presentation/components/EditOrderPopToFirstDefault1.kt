/*
 * Keeps the first index + 1 configs, so index 0 leaves only the bottom one.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class EditOrderPopToFirstDefault1(val index: Int) : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) =
        it.take(index + 1)
}
