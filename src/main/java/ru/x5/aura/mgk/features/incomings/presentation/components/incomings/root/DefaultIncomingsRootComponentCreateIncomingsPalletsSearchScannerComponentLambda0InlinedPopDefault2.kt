/*
 * Called with the new and old config stacks and returns Unit; it alters neither list and touches
 * no other state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreateIncomingsPalletsSearchScannerComponentLambda0InlinedPopDefault2 :
    Function2<List<DefaultIncomingsRootComponent.Config>,
            List<DefaultIncomingsRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {

        }
    }
}
