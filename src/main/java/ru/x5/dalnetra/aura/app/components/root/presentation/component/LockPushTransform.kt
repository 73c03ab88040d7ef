/*
 * Push transform bound to a single configuration and applied to whatever stack it receives.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

class LockPushTransform(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        // Builds a new list and does not check whether the entry is already present.
        return stack + configuration
    }
}
