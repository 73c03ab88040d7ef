/*
 * No-op completion for a stack navigation, where both the resulting and the previous stack are
 * ignored.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal class HealthMetricsPopCompletion0 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) = Unit
}
