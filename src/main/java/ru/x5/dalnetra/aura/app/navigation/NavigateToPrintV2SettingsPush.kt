/*
 * Returns the incoming configurations with the stored configuration appended last; no duplicate
 * check is made, so an entry already present is added again.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToPrintV2SettingsPush(
    private val configuration: DefaultRootComponent.Config
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    /**
     * For example, [A] becomes [A, S].
     */
    override fun invoke(it: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> =
        it + configuration
}
