/*
 * A two-stack callback that only compares the new and old stack sizes, where a smaller new stack
 * means a pop; it returns Unit without using either list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class QuantityPositionsScannerStackObserver :
    (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        // Whether the pop succeeded is not used
        if (stack.size < oldStack.size) {
        }
    }
}
