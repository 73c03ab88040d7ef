/*
 * Stack-change callback that takes the new and old config stacks and does nothing with either of
 * them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private class AlcoholBoxComponentPushObserver : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
    }
}
