/*
 * Forwards a defect returned by the selector screen as a DefectSelected event, then clears the
 * stored result whether or not one arrived.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.ShipmentDefectSelectorScreenResult
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIEvent

public fun ShipmentRequestPositionScreen.handleRouteEventsResult(
  result: Any?,
  resultNavigator: ResultManager,
  resultKey: String?,
) {
  if (result != null) {
    val (defect) = result as ShipmentDefectSelectorScreenResult
    postEvent(ShipmentRequestPositionUIEvent.DefectSelected(defect))
  }
  // Without a key, the result class's canonical name is used.
  resultNavigator.clearResult(resultKey ?: ShipmentDefectSelectorScreenResult::class.java.canonicalName!!)
}
