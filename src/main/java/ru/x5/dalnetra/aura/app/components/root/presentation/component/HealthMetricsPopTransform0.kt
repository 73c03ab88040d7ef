/*
 * Removes the top entry only when at least two remain, so the root survives: size 3 gives size 2,
 * size 1 stays.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal object HealthMetricsPopTransform0 : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
