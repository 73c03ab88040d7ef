/*
 * Replaces the configuration stack with the constructor's configurations in the order given,
 * ignoring the incoming list; for example, [A, B] becomes [C].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToHomeScreenReplace(private vararg val configurations: DefaultRootComponent.Config) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = configurations.toList()
}
