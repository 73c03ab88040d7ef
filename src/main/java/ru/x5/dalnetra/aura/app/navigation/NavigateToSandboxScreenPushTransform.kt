/*
 * Appends the held configuration to a copy of the incoming stack, for example [A, B] becomes [A,
 * B, C], without touching the original.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToSandboxScreenPushTransform(
    private val configuration: DefaultRootComponent.Config
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
