/*
 * After a navigation stack change, forwards the defect characteristic chosen in the select screen
 * to the quality position info component, if that component currently exists.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent

/**
 * Holds the root component, used to look up the info child, and the route the select screen
 * finished with.
 */
private class DefectCharacteristicSelectStackChanged(
    private val root: DefaultReclamationsRootComponent,
    private val route: ReclamationDefectCharacteristicSelectComponent.Route,
) : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) { //popped
        }
        root.qualityPositionInfoComponent?.postIntent(
            ReclamationQualityPositionInfoComponent.Intent.DefectCharacteristicChanged(
                value = (route as ReclamationDefectCharacteristicSelectComponent.Route.Apply).value
            )
        )
    }
}
