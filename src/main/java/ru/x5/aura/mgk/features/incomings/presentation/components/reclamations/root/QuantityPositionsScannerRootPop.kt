/*
 * Pops the top configuration only if another one stays below it, so [A, B, C] becomes [A, B] and
 * [A] is kept as [A].
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object QuantityPositionsScannerRootPop :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>
    ) = if (stack.size > 1) {
        stack.dropLast(1)
    } else stack
}
