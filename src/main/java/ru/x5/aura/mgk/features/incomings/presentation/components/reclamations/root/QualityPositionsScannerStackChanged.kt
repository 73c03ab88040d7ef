/*
 * Stack-change callback receiving the new and old stacks, where a pop shows as the new stack being
 * shorter than the old.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private class QualityPositionsScannerStackChanged : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) { //popped scanner
        }
    }
}
