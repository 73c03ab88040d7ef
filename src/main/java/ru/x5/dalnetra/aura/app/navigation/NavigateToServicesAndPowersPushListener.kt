/*
 * Two-list callback taking the config stack before and after a navigation step; its body is empty,
 * so calling it has no effect.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToServicesAndPowersPushListener : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        oldStack: List<DefaultRootComponent.Config>,
        newStack: List<DefaultRootComponent.Config>
    ) {
    }
}
