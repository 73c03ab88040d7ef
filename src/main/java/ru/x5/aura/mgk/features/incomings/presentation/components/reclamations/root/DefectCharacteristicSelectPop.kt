/*
 * Pops the top configuration off a navigation stack, keeping a lone root entry.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private object DefectCharacteristicSelectPop : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // [A, B] becomes [A]; [A] stays [A].
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
