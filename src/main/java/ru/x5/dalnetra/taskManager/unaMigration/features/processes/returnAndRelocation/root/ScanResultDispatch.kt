/*
 * Forwards a scan result to the active detail screen. Only the first barcode counts. A shipment
 * request detail child gets it only when the list is non-empty, while a shipment document details
 * child is always sent an intent, carrying null when there are no barcodes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.ShipmentRequestDetailComponent

internal class ScanResultDispatch(
    private val barcodes: List<UiBarcode>,
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
) :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>
    ) {

        // если стэк закрылся
        if (newStack.size < oldStack.size) {
        }

        // Barcodes after the first are ignored, and an empty list gives null here.
        val barcode = barcodes.firstOrNull()
        // Each check reads the active child again at call time, so which screen gets the result
        // depends on the stack state when this runs.
        barcode?.let {
            (component.childStack.value.active.instance as? UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestDetailChild)
                ?.component
                ?.postIntent(ShipmentRequestDetailComponent.Intent.ScanResult(it))
        }

        (component.childStack.value.active.instance as? UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentDetailsChild)
            ?.component
            ?.postIntent(ShipmentDocumentDetailsComponent.Intent.ScanResult(barcode))
    }
}
