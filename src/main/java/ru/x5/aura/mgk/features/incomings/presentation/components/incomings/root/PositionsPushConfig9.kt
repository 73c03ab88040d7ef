/*
 * Returns a function that appends the captured config to a stack as a new list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private fun PositionsPushConfig(
    configuration: DefaultIncomingsRootComponent.Config
): (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> =
    { configs -> configs + configuration }
