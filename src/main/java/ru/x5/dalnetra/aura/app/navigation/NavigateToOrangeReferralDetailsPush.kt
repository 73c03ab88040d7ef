/*
 * Builds a new list from the given configurations with the stored configuration added last, so an
 * empty list [] becomes the one-entry list [R].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToOrangeReferralDetailsPush(
    private val configuration: DefaultRootComponent.Config
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
