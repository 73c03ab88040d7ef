/*
 * Returns a new list holding only the vararg configurations in their given order, dropping every
 * entry of the incoming stack; [A, B] becomes [O].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToOnboardingScreenReplace(private vararg val configurations: DefaultRootComponent.Config) :
    (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(
        it: List<DefaultRootComponent.Config>,
    ): List<DefaultRootComponent.Config> {
        // If no configurations were passed to the constructor, this returns an empty list.
        return configurations.toList()
    }
}
