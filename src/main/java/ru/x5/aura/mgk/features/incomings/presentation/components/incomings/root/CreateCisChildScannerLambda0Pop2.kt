/*
 * Receives the new stack and oldStack and checks whether the stack shrank. The branch for that
 * case is empty, so nothing happens.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class CreateCisChildScannerLambda0Pop2 : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(value: List<DefaultIncomingsRootComponent.Config>, oldStack: List<DefaultIncomingsRootComponent.Config>) {
        if (value.size < oldStack.size) { }
    }
}
