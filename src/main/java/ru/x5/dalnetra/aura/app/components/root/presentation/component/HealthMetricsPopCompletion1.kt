/*
 * A second completion that ignores both stacks and returns Unit, so finishing the pop starts no
 * follow-up work.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal class HealthMetricsPopCompletion1 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) = Unit
}
