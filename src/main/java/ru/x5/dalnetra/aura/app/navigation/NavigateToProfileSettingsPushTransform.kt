/*
 * Returns the given stack plus the held configuration at the end; equal entries already present
 * are kept, so duplicates can result.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToProfileSettingsPushTransform(
    private val configuration: DefaultRootComponent.Config
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {

    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
