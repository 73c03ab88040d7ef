/*
 * Takes the previous and current configuration lists and leaves them untouched, returning Unit, so
 * invoking it has no effect on state.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToInnerMarkingPushCallback : ((
    previous: List<DefaultRootComponent.Config>,
    current: List<DefaultRootComponent.Config>,
) -> Unit) {
    override fun invoke(
        previous: List<DefaultRootComponent.Config>,
        current: List<DefaultRootComponent.Config>
    ) = Unit
}
