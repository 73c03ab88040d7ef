/*
 * Factory returning a function that appends the given config to a stack, duplicates allowed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private fun PositionsPushConfig(
    configuration: DefaultIncomingsRootComponent.Config
): (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> =
    { configs -> configs + configuration }
