/*
 * Closed set of routing events for the scan-add flow: going back, opening date entry,
 * authorization, expiration date entry or app settings, or returning a result. Result variants
 * carry the changed scan or position data to the receiver.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add.model

import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

sealed class WriteOffPositionScanAddRouteEvent {
    data object Back : WriteOffPositionScanAddRouteEvent()

    /**
     * Carries the date-entry mode together with shelfLife and checkExpirationDate; forDeletion is
     * false unless the caller sets it.
     */
    data class EnterDates(
        val mode: EnterDatesMode,
        val shelfLife: Int,
        val checkExpirationDate: Boolean,
        val forDeletion: Boolean = false
    ) : WriteOffPositionScanAddRouteEvent()

    data object GkAuthScreen : WriteOffPositionScanAddRouteEvent()

    data object AddExpirationDate : WriteOffPositionScanAddRouteEvent()

    data object OpenAppSettings : WriteOffPositionScanAddRouteEvent()

    /**
     * Nested sealed type lets a consumer match every data-returning event with a single Result
     * branch.
     */
    sealed class Result : WriteOffPositionScanAddRouteEvent() {

        data class QuantityChanged(val data: WriteOffPositionScanData) : Result()
        data class ProductChanged(val data: WriteOffDocumentPositionScreenData) : Result()
    }
}
