/*
 * Puts one fixed config on top of a given stack, as a push transform.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class OrdersPushConfig(
    private val configuration: DefaultConsumablesRootComponent.Config,
) : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>): List<DefaultConsumablesRootComponent.Config> {
        // The list plus operator returns a new list without changing the input, so [A, B] becomes
        // [A, B, C].
        return it + configuration
    }
}
