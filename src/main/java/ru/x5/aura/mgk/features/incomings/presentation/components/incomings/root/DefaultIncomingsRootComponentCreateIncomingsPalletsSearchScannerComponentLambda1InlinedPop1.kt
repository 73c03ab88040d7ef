/*
 * Pops the last config from a config stack as a single shared function object and returns the
 * remaining list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object DefaultIncomingsRootComponentCreateIncomingsPalletsSearchScannerComponentLambda1InlinedPop1 :
    Function1<List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>> {
    override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> {
        // Sizes zero and one return the input as is; a stack of three returns its first two.
        return if (stack.size > 1) stack.dropLast(1) else stack
    }

}
