/*
 * Removes the top configuration while keeping the root: size 2 goes to size 1, and size 1 or 0 is
 * unchanged.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal object MgkPopTransform2 : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
