/*
 * Lifecycle callback that, on each start, posts an Init intent to the component built from the
 * screen data's shipment request id, supplier id, scanned barcode value and supplier name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.ShipmentIncomingSelectorScreenData

internal class InitOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultShipmentIncomingSelectorComponent,
    private val screenData: ShipmentIncomingSelectorScreenData,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // A one-time instance removes itself before posting, so Init goes out only on the
            // first onStart; otherwise every restart posts Init again.
            lifecycle.unsubscribe(this)
        }
        component.postIntent(
            ShipmentIncomingSelectorComponent.Intent.Init(
                screenData.shipmentRequestId,
                screenData.supplierId,
                screenData.scannedBarcodeValue,
                screenData.supplierName,
            )
        )
    }
}
