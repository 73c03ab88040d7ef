/*
 * Appends the stored configuration to the given list and returns the result as a new list; for
 * example, [A, B] becomes [A, B, P].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToPrintQueuePush(private val configuration: DefaultRootComponent.Config) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
