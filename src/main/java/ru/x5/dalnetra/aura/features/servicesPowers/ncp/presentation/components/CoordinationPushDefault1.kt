/*
 * Pushes the given config onto the end as the new top; it is appended even if already present.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class CoordinationPushDefault1(val configuration: DefaultConsumablesRootComponent.Config) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>) = it + configuration
}
