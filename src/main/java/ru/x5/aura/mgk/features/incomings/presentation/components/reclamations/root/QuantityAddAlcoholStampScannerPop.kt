/*
 * Pops the top navigation configuration; a single-entry or empty stack is returned unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private object QuantityAddAlcoholStampScannerPop : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // [A, B] yields [A].
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
