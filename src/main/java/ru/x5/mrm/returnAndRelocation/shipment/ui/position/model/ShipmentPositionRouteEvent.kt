/*
 * Defines the closed set of navigation requests a shipment position screen can emit: opening one
 * of three bottom sheets, each with its own data object, opening a scanner, starting the GK
 * authorization, or going back. Because the class is sealed, a `when` over it can be exhaustive
 * with no else branch.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheetData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheetData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheetData

sealed class ShipmentPositionRouteEvent {

    class VeterinaryRiskPositionBottomSheet(val data: VeterinaryRiskPositionStackBottomSheetData) : ShipmentPositionRouteEvent()

    data object AuthGk: ShipmentPositionRouteEvent()

    class EditQuantityBottomSheet(val data: EditQuantityBottomSheetData) : ShipmentPositionRouteEvent()

    /**
     * Carries the full scan data plus the isDeletion flag, whereas SimpleScan carries only a PLU
     * and an optional product name.
     */
    class Scan(
        val isDeletion: Boolean,
        val positionScanData: ShipmentPositionScanData
    ) : ShipmentPositionRouteEvent()

    class SimpleScan(
        val productName: String?,
        val plu: String
    ) : ShipmentPositionRouteEvent()

    class BottlingDateBottomSheet(
        val data: BottlingDateBottomSheetData
    ) : ShipmentPositionRouteEvent()

    data object Back : ShipmentPositionRouteEvent()

}
