/*
 * Pops one configuration unless it is the only one left, for example [A, B, C] becomes [A, B] and
 * [A] stays [A].
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal object HealthMetricsPopTransform1 : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
