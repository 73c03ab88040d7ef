/*
 * Lists the navigation events the position screen can emit: opening the defect selector for a
 * product, going back, returning a result, opening the photo gallery, or moving to GkAuthScreen.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenResult

@Stable
sealed class ShipmentRequestPositionRouteEvent {

    @Stable
    class DefectSelector(
        val shipmentRequestId: Long,
        val productPlu: String,
        val selectedDefectCode: String?
    ) : ShipmentRequestPositionRouteEvent()

    @Stable
    data object Back : ShipmentRequestPositionRouteEvent()

    @Stable
    class Result(
        val shipmentRequestId: Long,
        val positionId: Long,
        val changedAction: ShipmentRequestPositionScreenResult.ChangedAction,
    ) : ShipmentRequestPositionRouteEvent()

    @Stable
    class Gallery(val photos: List<String>, val position: Int) : ShipmentRequestPositionRouteEvent()

    @Stable
    data object GkAuthScreen : ShipmentRequestPositionRouteEvent()
}
