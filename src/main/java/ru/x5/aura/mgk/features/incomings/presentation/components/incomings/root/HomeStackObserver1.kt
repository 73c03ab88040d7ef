/*
 * Stack-change callback that accepts the new and old stack lists and does nothing with either of
 * them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

internal class HomeStackObserver1 : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        // Noop
    }
}
