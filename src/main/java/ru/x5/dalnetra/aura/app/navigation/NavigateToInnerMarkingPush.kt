/*
 * Appends the single stored configuration to the end of the given list and returns a new list; for
 * example, [A] becomes [A, X].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToInnerMarkingPush(private val configuration: DefaultRootComponent.Config) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
