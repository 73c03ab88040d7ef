/*
 * Navigation outcomes of the scan-delete screen; only Result carries data, while the others are
 * singletons matched by identity.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete.model

import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

sealed class WriteOffPositionScanDeleteRouteEvent {
    class Result(val data: WriteOffPositionScanData) : WriteOffPositionScanDeleteRouteEvent()
    object Back : WriteOffPositionScanDeleteRouteEvent()
    object OpenAppSettings : WriteOffPositionScanDeleteRouteEvent()
    object GkAuthScreen : WriteOffPositionScanDeleteRouteEvent()
}
