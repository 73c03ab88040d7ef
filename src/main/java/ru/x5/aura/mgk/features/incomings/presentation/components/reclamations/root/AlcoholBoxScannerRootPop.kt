/*
 * Drops the last configuration only when more than one remains, so [A, B, C] gives [A, B] and [A]
 * stays [A].
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object AlcoholBoxScannerRootPop :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>
    ) = if (stack.size > 1) {
        stack.dropLast(1)
    } else stack
}
