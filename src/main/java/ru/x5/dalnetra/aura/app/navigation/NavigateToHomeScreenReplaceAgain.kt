/*
 * Discards the incoming configuration list and returns the vararg configurations as a new list, so
 * [A, B] with (C, D) yields [C, D].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToHomeScreenReplaceAgain(private vararg val configurations: DefaultRootComponent.Config): (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = configurations.toList()
}
