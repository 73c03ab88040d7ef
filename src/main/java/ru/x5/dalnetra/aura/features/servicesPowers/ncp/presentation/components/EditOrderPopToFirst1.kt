/*
 * Drops every config above position index, e.g. index 2 on [A, B, C, D] yields [A, B, C].
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class EditOrderPopToFirst1(val index: Int) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) =
        it.take(index + 1)
}
