/*
 * Sealed set of inputs the default scanner screen reacts to: lifecycle signals, button clicks, and
 * barcodes that are either typed by hand or detected.
 */
package ru.x5.una.features.scan.defaultScanner.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData

sealed class DefaultScannerUiEvent : BaseUiEvent {
    /**
     * Brings the screen data, so it has to arrive before the other events can use that data.
     */
    class Init(val screenData: DefaultScannerScreenData) : DefaultScannerUiEvent()
    data object Resume : DefaultScannerUiEvent()
    data object BackClick : DefaultScannerUiEvent()
    data object SettingsClick : DefaultScannerUiEvent()
    data object ManualEnterClick : DefaultScannerUiEvent()
    class ManuallyEnteredBarcode(
        val manuallyEnteredBarcode: UiManuallyEnteredBarcode
    ) : DefaultScannerUiEvent()
    /**
     * One event can deliver several barcodes detected together, or none if the list is empty.
     */
    class DetectedBarcodes(val barcodes: List<UiDetectedBarcode>) : DefaultScannerUiEvent()
    data object CompleteClick : DefaultScannerUiEvent()
}
