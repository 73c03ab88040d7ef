/*
 * Pops the last configuration off a navigation stack when more than one remains, otherwise returns
 * the stack as given.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private object QualityPositionsScannerScanPop : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
