/*
 * Relays the bottling-date bottom sheet's result to the shipment position screen as a
 * BottlingDateBottomSheetResult event, then clears the stored result from the ResultManager.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheetResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent

class ShipmentPositionScreenHandleRouteEventsResultEffect4(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: ShipmentPositionScreen,
) {

    suspend fun invoke(scope: CoroutineScope) {
        if (result != null) {
            // The four components are taken in declaration order and passed on unchanged in that
            // same order, including the isDeleteRequested flag; a result of another type fails the
            // cast.
            val (id, bottlingDate, quantity, isDeleteRequested) = result as BottlingDateBottomSheetResult
            screen.postEvent(
                ShipmentPositionUIEvent.BottlingDateBottomSheetResult(
                    id,
                    bottlingDate,
                    quantity,
                    isDeleteRequested
                )
            )
        }
        resultManager.clearResult(key ?: BottlingDateBottomSheetResult::class.java.canonicalName)
    }
}
