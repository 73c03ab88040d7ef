/*
 * Lists the inputs the scan-add screen sends to its handler: button clicks, auth success, a
 * production-date result, initial scan data and each new barcode.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model

import java.time.LocalDate

import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed interface MarkedProductScanAddUIEvent {

    data object BackClick : MarkedProductScanAddUIEvent

    data object SettingsClick : MarkedProductScanAddUIEvent

    data object CompleteClick : MarkedProductScanAddUIEvent

    data object GkAuthSuccess : MarkedProductScanAddUIEvent

    /**
     * Both codes are nullable, so a result may carry only one, or none; the production date is
     * always required.
     */
    class EnterProductionDateResult(
        val scannedCis: String?,
        val scannedEan: String?,
        val productionDate: LocalDate
    ) : MarkedProductScanAddUIEvent

    class Init(val productScanData: MarkedProductScanData) : MarkedProductScanAddUIEvent

    class NewBarcode(val barcode: UiBarcode) : MarkedProductScanAddUIEvent

}
