/*
 * Adds the stored configuration after the last entry of the given list without checking for
 * duplicates; [A, X] therefore becomes [A, X, X].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToMgkPush(private val configuration: DefaultRootComponent.Config) :
    (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
