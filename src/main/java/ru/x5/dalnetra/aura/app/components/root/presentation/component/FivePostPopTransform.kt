/*
 * Pops the top configuration but always keeps the last one: [A, B] becomes [A], while [A] or an
 * empty stack is returned as is.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal object FivePostPopTransform : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
