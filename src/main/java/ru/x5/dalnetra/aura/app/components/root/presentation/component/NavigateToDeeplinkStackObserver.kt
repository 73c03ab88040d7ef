/*
 * Stack change callback that receives the new stack first and the old stack second; invoke does
 * nothing with either.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

internal class NavigateToDeeplinkStackObserver
    : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>,
    ) {
    }
}
