/*
 * Stack-change callback that compares the new and old stack sizes but acts in neither case, so
 * invoking it changes nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

internal class PalletsScannerStackObserver : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
