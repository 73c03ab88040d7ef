/*
 * Hands a defect picked on a selector screen to the position screen. It keeps the root component
 * and the selector result, and when invoked it posts DefectSelected with the result's defect to
 * the active child.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model.ShipmentDefectSelectorScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.ShipmentRequestPositionComponent

internal class DefectSelectedDispatch(
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
    private val result: ShipmentDefectSelectorScreenResult,
) :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> Unit {
    /**
     * The stack lists do not pick the target. The active child is read from childStack at call
     * time, so if it is not a ShipmentRequestPositionChild, the defect is dropped without notice.
     */
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>
    ) {

        // если стэк закрылся
        if (newStack.size < oldStack.size) {
        }

        (component.childStack.value.active.instance as? UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestPositionChild)
            ?.component
            ?.postIntent(ShipmentRequestPositionComponent.Intent.DefectSelected(result.defect))
    }
}
