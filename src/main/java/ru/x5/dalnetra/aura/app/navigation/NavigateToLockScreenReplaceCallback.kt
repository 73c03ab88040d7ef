/*
 * Receives the previous and current configuration lists, reads neither of them, and returns Unit,
 * so calling it changes nothing.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToLockScreenReplaceCallback : ((
    previous: List<DefaultRootComponent.Config>,
    current: List<DefaultRootComponent.Config>,
) -> Unit) {
    override fun invoke(
        previous: List<DefaultRootComponent.Config>,
        current: List<DefaultRootComponent.Config>,
    ) = Unit
}
