/*
 * Receives the previous and current configuration lists but reads neither, so invoking it changes
 * no state and simply returns Unit.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToHomeScreenReplaceCallback : ((
    previous: List<DefaultRootComponent.Config>,
    current: List<DefaultRootComponent.Config>,
) -> Unit) {
    override fun invoke(
        previous: List<DefaultRootComponent.Config>,
        current: List<DefaultRootComponent.Config>
    ) = Unit
}
