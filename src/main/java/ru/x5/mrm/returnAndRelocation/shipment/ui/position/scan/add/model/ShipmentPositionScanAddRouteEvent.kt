/*
 * Route events the scan-add screen emits; Complete hands back the accepted quantity and the
 * scanned stamps, with any duplicate stamps collapsed by the Set.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model

sealed class ShipmentPositionScanAddRouteEvent {
    data object Back : ShipmentPositionScanAddRouteEvent()
    data object AuthGk : ShipmentPositionScanAddRouteEvent()
    class Complete(val quantity: Float, val scannedStamps: Set<String>) : ShipmentPositionScanAddRouteEvent()
    data object Settings : ShipmentPositionScanAddRouteEvent()
}
