/*
 * Accepts the previous and current configuration lists, ignores both arguments, and returns Unit,
 * so invoking it has no observable effect.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToHomeScreenReplaceCallbackAgain : ((
    previous: List<DefaultRootComponent.Config>,
    current: List<DefaultRootComponent.Config>,
) -> Unit) {
    override fun invoke(
        previous: List<DefaultRootComponent.Config>,
        current: List<DefaultRootComponent.Config>
    ) = Unit
}
