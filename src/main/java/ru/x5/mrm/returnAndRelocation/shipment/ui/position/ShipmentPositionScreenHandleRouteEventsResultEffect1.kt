/*
 * Forwards the result returned by the scan-add screen to the shipment position screen as a
 * ScanAddResult event carrying its quantity. It then clears the stored result from the
 * ResultManager, whether or not a result was present.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreenResult

class ShipmentPositionScreenHandleRouteEventsResultEffect1(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: ShipmentPositionScreen,
) {

    suspend fun invoke(scope: CoroutineScope) {
        if (result != null) {
            // The cast throws ClassCastException for a result of any other type, and only the
            // first component, quantity, is taken.
            val (quantity) = result as ShipmentPositionScanAddScreenResult
            screen.postEvent(ShipmentPositionUIEvent.ScanAddResult(quantity))
        }
        // Without an explicit key the result is stored under the result class name
        resultManager.clearResult(key ?: ShipmentPositionScanAddScreenResult::class.java.canonicalName)
    }
}
