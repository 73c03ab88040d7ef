/*
 * Returns the configs up to and including index; an index below -1 makes take throw
 * IllegalArgumentException.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class CoordinationPopToFirstDefault1(val index: Int) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) =
        it.take(index + 1)
}
