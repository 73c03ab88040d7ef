/*
 * Callback over the config stack before and after a navigation that receives both lists and does
 * nothing with either of them.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToProfilePushListener : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        oldStack: List<DefaultRootComponent.Config>,
        newStack: List<DefaultRootComponent.Config>
    ) {
    }
}
