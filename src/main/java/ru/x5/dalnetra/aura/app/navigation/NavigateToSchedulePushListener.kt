/*
 * Receives the old and new config stacks of a navigation as a two-argument function, but its body
 * leaves both lists untouched.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToSchedulePushListener : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        oldStack: List<DefaultRootComponent.Config>,
        newStack: List<DefaultRootComponent.Config>
    ) {
    }
}
