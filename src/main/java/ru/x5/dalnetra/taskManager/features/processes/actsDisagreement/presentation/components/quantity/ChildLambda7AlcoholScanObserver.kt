/*
 * Completion callback for a stack change that receives the new and old config stacks. It then
 * passes the captured scanned barcode to the alcohol package details child as a single scan.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent

/**
 * barcode is held from construction until invoke, when its raw value is forwarded.
 */
private class ChildLambda7AlcoholScanObserver(
    private val root: DefaultQuantityRootComponent,
    private val barcode: UiBarcode,
) : (List<DefaultQuantityRootComponent.Config>, List<DefaultQuantityRootComponent.Config>) -> Unit {

    override fun invoke(newStack: List<DefaultQuantityRootComponent.Config>, oldStack: List<DefaultQuantityRootComponent.Config>) {
        // Whether the pop succeeded is not used
        if (newStack.size < oldStack.size) {
        }
        // The scan is posted whatever the size check above shows. Nothing is sent if the root
        // holds no alcohol package details component.
        root.alcoholPackageDetailsComponent?.postIntent(AlcoholPackagePositionDetailsComponent.Intent.SingleScan(barcode.value))
    }
}
