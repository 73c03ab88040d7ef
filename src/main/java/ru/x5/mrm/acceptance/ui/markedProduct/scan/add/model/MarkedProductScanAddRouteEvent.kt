/*
 * Defines the closed set of navigation events this scan-add screen can emit, so a `when` over them
 * covers every case.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model

import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData

sealed interface MarkedProductScanAddRouteEvent {

    data object Settings : MarkedProductScanAddRouteEvent
    data object GkAuth: MarkedProductScanAddRouteEvent
    /**
     * Carries the final quantity; `isForced` defaults to false, so callers set it only for a
     * forced completion.
     */
    class Complete(
        val quantity: Float,
        val isForced: Boolean = false
    ) : MarkedProductScanAddRouteEvent

    class EnterProductionDate(val enterProductionDateData: EnterProductionDateBottomSheetData) :
        MarkedProductScanAddRouteEvent

    data object Back : MarkedProductScanAddRouteEvent

}
