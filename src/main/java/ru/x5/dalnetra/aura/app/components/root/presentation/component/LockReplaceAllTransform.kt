/*
 * Replace-all transform that discards the current stack entirely and rebuilds it from the
 * configurations it was given.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

class LockReplaceAllTransform(
    private val configurations: Array<out Config>
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        // Keeps array order, so the last element ends up on top, and an empty array yields an
        // empty stack.
        return configurations.toList()
    }
}
