/*
 * Takes the config stack before and after a navigation as two lists, and its empty body performs
 * no action on either of them.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToProfileSettingsPushListener : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        oldStack: List<DefaultRootComponent.Config>,
        newStack: List<DefaultRootComponent.Config>
    ) {
    }
}
