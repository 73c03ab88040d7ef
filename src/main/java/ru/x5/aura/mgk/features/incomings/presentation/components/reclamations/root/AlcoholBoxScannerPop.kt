/*
 * Pops the top configuration but never empties the stack: [A, B] becomes [A], while a size of 1 or
 * 0 returns the stack as it is.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object AlcoholBoxScannerPop :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>
    ) = if (stack.size > 1) {
        stack.dropLast(1)
    } else stack
}
