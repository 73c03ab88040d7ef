/*
 * Navigation callback that takes the old and new config stacks and does nothing with either, so
 * calling it has no effect.
 */
package ru.x5.dalnetra.aura.app.navigation

import kotlin.Unit

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class NavigateToVpnLockScreenBringToFront : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    /**
     * Both stacks are ignored; the function type alone requires them.
     */
    override fun invoke(
        @Suppress("UnusedParameter") oldStack: List<DefaultRootComponent.Config>,
        @Suppress("UnusedParameter") newStack: List<DefaultRootComponent.Config>,
    ) {
        // Do nothing
    }
}
