/*
 * Drops the top navigation configuration, but a stack of one or zero entries comes back unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private object DeleteTobaccoStampScannerScanPop : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // [A, B, C] gives [A, B].
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
