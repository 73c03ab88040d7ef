/*
 * Pops the topmost configuration unless only one is left: [A, B] becomes [A], and [A] stays
 * unchanged.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal object MgkPopTransform0 : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
