/*
 * Receives the new and old config stacks after a push and returns Unit without reading or changing
 * either.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreateInternalIncomingsPalletsComponentLambda0InlinedPush2 :
    Function2<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
    }
}
