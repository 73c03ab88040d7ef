/*
 * Sealed set of inputs the control-CIS scan screen sends to its handler: clicks, scanned barcodes,
 * screen data for initialisation and the result of production-date entry.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model

import java.time.LocalDate
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.MarkedProductScanControlCisesScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed interface MarkedProductScanControlCisesUIEvent {

    data object CloseClick : MarkedProductScanControlCisesUIEvent

    class NewBarcode(val barcode: UiBarcode) : MarkedProductScanControlCisesUIEvent

    data object SettingsClick : MarkedProductScanControlCisesUIEvent

    data object GkAuthSuccess : MarkedProductScanControlCisesUIEvent

    class Init(val data: MarkedProductScanControlCisesScreenData) : MarkedProductScanControlCisesUIEvent

    /**
     * Both codes are nullable, so a result may come with only a CIS, only an EAN, or neither,
     * while the date is always set.
     */
    class EnterProductionDateResult(
        val scannedCis: String?,
        val scannedEan: String?,
        val productionDate: LocalDate,
    ) : MarkedProductScanControlCisesUIEvent
}
