/*
 * Appends configuration as the top of the stack, producing a new list: [A, B] becomes [A, B, C].
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class EditOrderPushDefault1(val configuration: DefaultConsumablesRootComponent.Config) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) = it + configuration
}
