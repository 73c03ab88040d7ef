/*
 * Sealed set of route events for the marked-product screen: going back, GK authorization, scanning
 * with scan data, entering a production date, and opening an acceptance by its string id.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.model

import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanData

sealed interface MarkedProductRouteEvent {

    /**
     * Payload-free events are data objects, so each is one shared instance with a readable
     * toString.
     */
    data object Back : MarkedProductRouteEvent

    data object GkAuth : MarkedProductRouteEvent

    class Scan(val positionScanData: MarkedProductScanData) : MarkedProductRouteEvent

    class EnterProductionDate(val enterProductionDateData: EnterProductionDateBottomSheetData) : MarkedProductRouteEvent

    class OpenAcceptance(val id: String) : MarkedProductRouteEvent

}
