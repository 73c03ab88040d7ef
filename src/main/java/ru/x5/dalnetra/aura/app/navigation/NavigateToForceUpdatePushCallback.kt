/*
 * Takes the previous and current configuration lists and does nothing with either, returning Unit,
 * so it has no effect when invoked.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToForceUpdatePushCallback : ((
    previous: List<DefaultRootComponent.Config>,
    current: List<DefaultRootComponent.Config>,
) -> Unit) {
    override fun invoke(
        previous: List<DefaultRootComponent.Config>,
        current: List<DefaultRootComponent.Config>
    ) = Unit
}
