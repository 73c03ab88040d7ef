/*
 * Callback shaped to receive the previous and resulting config stacks of a navigation; its body
 * ignores both lists and returns nothing.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToSandboxScreenPushListener : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        oldStack: List<DefaultRootComponent.Config>,
        newStack: List<DefaultRootComponent.Config>
    ) {
    }
}
