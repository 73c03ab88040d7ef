/*
 * Keeps the first index + 1 configs; an index past the end keeps all, and index -1 keeps none.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class AutoOrderCartPopToFirstDefault1(val index: Int) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) =
        it.take(index + 1)
}
