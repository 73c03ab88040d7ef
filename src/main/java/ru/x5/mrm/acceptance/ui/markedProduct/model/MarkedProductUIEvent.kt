/*
 * Sealed set of events the marked-product UI sends: startup with a position id, barcode input,
 * button clicks, scan and production-date results, and GK authorization success.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.model

import java.time.LocalDate

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed interface MarkedProductUIEvent {

    data object BackClick : MarkedProductUIEvent

    /**
     * scannedCis is nullable, so the screen can start without a scanned code.
     */
    class Init(val positionId: String, val scannedCis: String?) : MarkedProductUIEvent

    class NewBarcode(val barcode: UiBarcode) : MarkedProductUIEvent

    data object ScanClick : MarkedProductUIEvent

    data object ClearClick : MarkedProductUIEvent

    data object ReadyClick : MarkedProductUIEvent

    class ScanAddResult(val scannedQuantity: Float, val isOpenAcceptance: Boolean) : MarkedProductUIEvent

    data object GkAuthSuccess : MarkedProductUIEvent

    /**
     * Pairs the entered LocalDate with an optional scanned code string.
     */
    class EnterProductionDateResult(val scannedCis: String?, val productionDate: LocalDate) :
        MarkedProductUIEvent

}
