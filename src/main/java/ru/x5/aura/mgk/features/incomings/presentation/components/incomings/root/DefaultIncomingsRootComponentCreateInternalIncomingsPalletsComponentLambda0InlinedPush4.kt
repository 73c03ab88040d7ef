/*
 * Accepts the stack before and after a change and does nothing with either list, returning Unit.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreateInternalIncomingsPalletsComponentLambda0InlinedPush4 :
    Function2<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
    }
}
