/*
 * Completion callback for closing the scanner that takes the new and old stacks and produces no
 * result.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

private class CreateScannerStackPop2 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size < oldStack.size) {}
    }
}
