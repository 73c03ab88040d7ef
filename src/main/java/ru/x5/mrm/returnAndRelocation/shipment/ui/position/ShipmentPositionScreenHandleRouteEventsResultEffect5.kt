/*
 * Forwards the quantity from the edit-quantity bottom sheet's result to the shipment position
 * screen as an EditQuantityBottomSheetResult event, then clears that stored result.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheetResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent

class ShipmentPositionScreenHandleRouteEventsResultEffect5(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: ShipmentPositionScreen,
) {

    suspend fun invoke(scope: CoroutineScope) {
        if (result != null) {
            // Only the first component is read, and a non-null value of another type throws on the
            // cast.
            val (quantity) = result as EditQuantityBottomSheetResult
            screen.postEvent(ShipmentPositionUIEvent.EditQuantityBottomSheetResult(quantity))
        }
        resultManager.clearResult(key ?: EditQuantityBottomSheetResult::class.java.canonicalName)
    }
}
