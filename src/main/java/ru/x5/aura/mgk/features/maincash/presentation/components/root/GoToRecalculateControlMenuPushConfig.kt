/*
 * Appends the configuration given at construction to a configuration stack.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

internal class GoToRecalculateControlMenuPushConfig(
    private val configuration: DefaultMainCashRootComponent.Config,
) : (List<DefaultMainCashRootComponent.Config>) -> List<DefaultMainCashRootComponent.Config> {
    override fun invoke(list: List<DefaultMainCashRootComponent.Config>): List<DefaultMainCashRootComponent.Config> {
        // plus returns a new list, e.g. [Home] becomes [Home, configuration].
        return list + configuration
    }
}
