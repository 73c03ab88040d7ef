/*
 * Sealed set of navigation requests from the control-CIS scan screen. The data objects carry no
 * payload. MarkedProduct carries a position id, and EnterProductionDate carries the data for a
 * bottom sheet.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model

import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData

sealed interface MarkedProductScanControlCisesRouteEvent {
    data object Back : MarkedProductScanControlCisesRouteEvent

    /**
     * A plain class, not a data class, so two instances with the same id are not equal.
     */
    class MarkedProduct(val positionId: String) : MarkedProductScanControlCisesRouteEvent

    data object Acceptance : MarkedProductScanControlCisesRouteEvent

    data object GkAuth : MarkedProductScanControlCisesRouteEvent

    data object SettingsClick : MarkedProductScanControlCisesRouteEvent

    class EnterProductionDate(val enterProductionDateData: EnterProductionDateBottomSheetData) : MarkedProductScanControlCisesRouteEvent
}
