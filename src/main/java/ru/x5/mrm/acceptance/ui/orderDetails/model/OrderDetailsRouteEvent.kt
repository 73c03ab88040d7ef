/*
 * Defines a closed set of outgoing events, each either a payload-free object or a class holding
 * just the ids, barcode data or prepared screen data its target needs, so a `when` over it can be
 * exhaustive.
 */
package ru.x5.mrm.acceptance.ui.orderDetails.model

import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceScreenData
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.MarkedProductScanControlCisesScreenData

sealed class OrderDetailsRouteEvent {
    data object Back : OrderDetailsRouteEvent()

    data object OpenScan : OrderDetailsRouteEvent()

    /**
     * These are plain classes rather than data classes, so two instances with the same values
     * compare unequal and have no generated `copy`.
     */
    class OpenAcceptance(val id: String) : OrderDetailsRouteEvent()

    class OpenMarkedProduct(
        val id: String,
        val barcode: String?,
        val plu: String
    ) : OrderDetailsRouteEvent()

    data object GkAuth : OrderDetailsRouteEvent()

    class OpenPrintReports(val incomingId: Long) : OrderDetailsRouteEvent()

    class EnterProductionDate(
        val enterProductionDateData: EnterProductionDateBottomSheetData
    ) : OrderDetailsRouteEvent()

    class OpenAlcoholAcceptance(
        val arrivalId: Long,
        val id: String
    ) : OrderDetailsRouteEvent()

    /**
     * Adds a box id to the arrival and item ids that the alcohol acceptance target carries.
     */
    class OpenAlcoholPackageAcceptance(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long
    ) : OrderDetailsRouteEvent()

    class OpenControlScan(
        val controlScanData: MarkedProductScanControlCisesScreenData
    ) : OrderDetailsRouteEvent()

    class OpenMarkedAlcoholAcceptance(
        val screenData: MarkedAlcoholAcceptanceScreenData
    ) : OrderDetailsRouteEvent()
}
