/*
 * Passes the veterinary-risk stack bottom sheet's result to the shipment position screen as a
 * VeterinaryRiskStackBottomSheetResult event, then clears the stored result under the given key or
 * the result class's canonical name.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheetResult

class ShipmentPositionScreenHandleRouteEventsResultEffect3(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: ShipmentPositionScreen,
) {

    suspend fun invoke(scope: CoroutineScope) {
        if (result != null) {
            // Destructuring follows component order, so id and quantity must stay the first two
            // properties of the result class.
            val (id, quantity) = result as VeterinaryRiskPositionStackBottomSheetResult
            screen.postEvent(ShipmentPositionUIEvent.VeterinaryRiskStackBottomSheetResult(id, quantity))
        }
        resultManager.clearResult(key ?: VeterinaryRiskPositionStackBottomSheetResult::class.java.canonicalName)
    }
}
