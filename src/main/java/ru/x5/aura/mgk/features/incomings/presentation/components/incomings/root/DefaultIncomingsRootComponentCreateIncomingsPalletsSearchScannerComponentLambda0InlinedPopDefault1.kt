/*
 * Removes the top config from a stack of DefaultIncomingsRootComponent.Config, returning the
 * shorter list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object DefaultIncomingsRootComponentCreateIncomingsPalletsSearchScannerComponentLambda0InlinedPopDefault1 :
    Function1<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>> {
    override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> {
        // A stack with one or zero entries comes back unchanged, so the last config is never
        // popped.
        return if (stack.size > 1) stack.dropLast(1) else stack
    }

}
