/*
 * Returns a new list made of the incoming configurations followed by the stored one, so the stored
 * one lands last; [A] becomes [A, N].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToNotificationsListScreenPush(private val configuration: DefaultRootComponent.Config) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
