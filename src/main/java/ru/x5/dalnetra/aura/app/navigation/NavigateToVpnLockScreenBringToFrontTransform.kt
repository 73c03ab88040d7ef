/*
 * Moves the held configuration to the top of the stack, first removing any existing entry of the
 * same class.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToVpnLockScreenBringToFrontTransform(
    private val configuration: DefaultRootComponent.Config,
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        // Entries are matched by class rather than by equality, so [A, V1, B] with configuration
        // V2 of V1's class becomes [A, B, V2].
        return stack.filterNot { it::class == configuration::class } + configuration
    }
}
