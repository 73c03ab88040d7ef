/*
 * After any navigation stack change, asks the quality positions component to reload its positions
 * through a GetPositions intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent

private class QualityPositionInfoStackChanged(
    private val root: DefaultReclamationsRootComponent,
) : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) { //popped
        }
        // Posted whether the stack grew or shrank; the safe call does nothing if no quality
        // positions component exists.
        root.qualityPositionsComponent?.postIntent(
            ReclamationQualityPositionsComponent.Intent.GetPositions
        )
    }
}
