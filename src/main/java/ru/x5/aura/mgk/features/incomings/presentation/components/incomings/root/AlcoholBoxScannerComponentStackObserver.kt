/*
 * Stack-change callback that receives the new and old config stacks after each change, leaves both
 * untouched, and has no visible effect when called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private class AlcoholBoxScannerComponentStackObserver : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
