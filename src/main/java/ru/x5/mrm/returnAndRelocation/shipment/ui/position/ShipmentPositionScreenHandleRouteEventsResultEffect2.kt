/*
 * Forwards the result of the scan-delete screen to the shipment position screen as a
 * ScanDeleteResult event with the quantity it carries, then removes that result from the
 * ResultManager.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreenResult

class ShipmentPositionScreenHandleRouteEventsResultEffect2(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: ShipmentPositionScreen,
) {

    suspend fun invoke(scope: CoroutineScope) {
        if (result != null) {
            val (quantity) = result as ShipmentPositionScanDeleteScreenResult
            screen.postEvent(ShipmentPositionUIEvent.ScanDeleteResult(quantity))
        }

        // This step also runs when result is null, so a stored entry is cleared even if nothing
        // was posted.
        resultManager.clearResult(key ?: ShipmentPositionScanDeleteScreenResult::class.java.canonicalName)

    }
}
