/*
 * Appends the stored configuration to the end of the given list, leaving earlier entries in place
 * and in order; for example, [A] becomes [A, Q].
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToOrangeLinkQrCodeScannerPush(private val configuration: DefaultRootComponent.Config) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(it: List<DefaultRootComponent.Config>) = it + configuration
}
