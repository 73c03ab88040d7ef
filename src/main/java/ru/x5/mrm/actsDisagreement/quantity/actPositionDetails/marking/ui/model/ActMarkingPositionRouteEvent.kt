/*
 * Navigation targets that the marking position screen can ask for: authorization, scanning, going
 * back and the photo gallery.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.ActMarkingPositionScanData

sealed class ActMarkingPositionRouteEvent {
    data object GkAuth : ActMarkingPositionRouteEvent()

    /**
     * isDeletion tells the scan screen whether scanned codes remove quantity or add it.
     */
    class Scan(
        val isDeletion: Boolean,
        val positionScanData: ActMarkingPositionScanData,
    ) : ActMarkingPositionRouteEvent()

    data object Back : ActMarkingPositionRouteEvent()

    class Gallery(val photo: String) : ActMarkingPositionRouteEvent()
}
