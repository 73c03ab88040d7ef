/*
 * Produces a new stack that is the input followed by the held configuration, so the stack always
 * grows by exactly one entry.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToServicesAndPowersPushTransform(
    private val configuration: DefaultRootComponent.Config,
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
