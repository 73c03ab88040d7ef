/*
 * Pushes the held configuration by returning the incoming stack with it appended last; nothing is
 * removed, and an empty input yields one entry.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToSchedulePushTransform(
    private val configuration: DefaultRootComponent.Config
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
