/*
 * Appends one fixed config to the top of a stack, as a push transform.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class OrderDetailsPushConfig(
    private val configuration: DefaultConsumablesRootComponent.Config,
) : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>): List<DefaultConsumablesRootComponent.Config> {
        // The list plus operator builds a new list and leaves the input untouched, so [A] becomes
        // [A, C].
        return it + configuration
    }
}
