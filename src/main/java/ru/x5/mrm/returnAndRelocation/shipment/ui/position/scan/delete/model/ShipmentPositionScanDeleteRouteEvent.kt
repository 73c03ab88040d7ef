/*
 * Navigation results of the delete-scan screen. Complete carries a quantity and the scanned stamp
 * strings, which are held as a set so repeats merge.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model

sealed class ShipmentPositionScanDeleteRouteEvent {
    class Complete(
        val quantity: Float,
        val scannedStamps: Set<String>
    ) : ShipmentPositionScanDeleteRouteEvent()
    data object Back: ShipmentPositionScanDeleteRouteEvent()
    data object Settings: ShipmentPositionScanDeleteRouteEvent()
    data object GkAuth: ShipmentPositionScanDeleteRouteEvent()
}
