/*
 * Callback for a quality positions stack change that receives the new and the old configuration
 * stacks; its body holds no statements, so nothing is altered.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

internal class ReclamationQualityPositionsStackChangeObserver : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
    }
}
