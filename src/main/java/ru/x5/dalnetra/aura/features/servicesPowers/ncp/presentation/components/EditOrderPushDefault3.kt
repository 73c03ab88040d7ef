/*
 * Adds configuration at the end of the stack, e.g. [A] with B gives [A, B].
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class EditOrderPushDefault3(val configuration: DefaultConsumablesRootComponent.Config) : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) = it + configuration
}
