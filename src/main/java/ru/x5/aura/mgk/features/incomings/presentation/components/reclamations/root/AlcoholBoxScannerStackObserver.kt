/*
 * A two-stack callback whose only step compares the sizes of the new and old stacks, where a
 * smaller new stack means a pop; it acts on neither list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class AlcoholBoxScannerStackObserver :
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
