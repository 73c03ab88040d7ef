/*
 * Builds a new stack by appending the held configuration after every existing entry, leaving the
 * input list unchanged; an empty stack becomes one element.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToProfilePushTransform(
    private val configuration: DefaultRootComponent.Config
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
