/*
 * Replaces whatever configuration stack it receives with the vararg configurations, in call order;
 * with no configurations passed, the result is an empty list.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToLockScreenReplace(private vararg val configurations: DefaultRootComponent.Config) :
    (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(
        it: List<DefaultRootComponent.Config>,
    ): List<DefaultRootComponent.Config> {
        // The incoming list is not read, so [A, B] with (L) gives [L].
        return configurations.toList()
    }
}
