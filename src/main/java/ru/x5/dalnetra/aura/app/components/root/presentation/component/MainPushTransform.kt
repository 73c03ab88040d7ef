/*
 * Push transform that puts its stored configuration on top of the current stack.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

// --------- helpers for MAIN stack (push) ---------

class MainPushTransform(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    /**
     * For example, [A] with configuration B becomes [A, B]; the incoming list itself is left
     * unmodified.
     */
    override fun invoke(stack: List<Config>): List<Config> {
        return stack + configuration
    }
}
