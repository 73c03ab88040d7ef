/*
 * Returns the stack without its last configuration when its size exceeds 1, so [A, B] gives [A].
 * Stacks of size 0 or 1 pass through as they are.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object QuantityPositionsScannerPop :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>
    ) = if (stack.size > 1) {
        stack.dropLast(1)
    } else stack
}
