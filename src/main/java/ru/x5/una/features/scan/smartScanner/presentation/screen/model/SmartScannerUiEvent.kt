/*
 * Lists the inputs the smart scanner screen receives: start-up, back and settings taps, opening
 * and dismissing manual entry, one manually entered barcode, and a batch of detected barcodes.
 */
package ru.x5.una.features.scan.smartScanner.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

sealed class SmartScannerUiEvent : BaseUiEvent {

    data object Init : SmartScannerUiEvent()

    data object BackClick : SmartScannerUiEvent()

    data object SettingsClick : SmartScannerUiEvent()

    data object ManualEnterClick : SmartScannerUiEvent()

    data object ManualEnterDismissed : SmartScannerUiEvent()

    class ManuallyEntered(val manuallyEnteredBarcode: UiManuallyEnteredBarcode) : SmartScannerUiEvent()

    /**
     * Holds a list, so one event can carry several barcodes at once, or none if the list is empty.
     */
    class DetectedBarcodes(val barcodes: List<UiDetectedBarcode>) : SmartScannerUiEvent()
}
