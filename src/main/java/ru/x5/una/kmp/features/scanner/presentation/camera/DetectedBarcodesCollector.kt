/*
 * Reacts to each batch of detected barcodes from a flow. It logs every barcode with the current
 * capture-enabled flag, then plays a sound and vibrates once for the whole batch. Finally it hands
 * the batch to the callback as UiBarcode values.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

import androidx.compose.runtime.MutableState
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.sound.ScanSoundManager
import ru.x5.una.kmp.features.scanner.common.presentation.vibro.ScanVibratorManager

internal class DetectedBarcodesCollector(
    private val scanSoundManager: ScanSoundManager,
    private val scanVibratorManager: ScanVibratorManager,
    private val onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    private val isScanCaptureEnabled: MutableState<Boolean>,
) : FlowCollector<List<DetectedBarcode>> {
    override suspend fun emit(value: List<DetectedBarcode>) {
        for (barcode in value) {
            // isScanCaptureEnabled is only read for this log line; it does not gate the sound, the
            // vibration or the callback.
            Napier.d { "Detected barcode: barcode=$barcode scanCaptureEnabledState[${isScanCaptureEnabled.value}]" }
        }
        // Nothing checks the batch size first, so an empty list still plays the sound and
        // vibrates.
        scanSoundManager.play()
        scanVibratorManager.vibrate()
        // Order is kept; each value is copied across and its format goes through
        // toUiBarcodeFormat.
        onDetectedBarcodes.invoke(value.map { UiBarcode(it.value, it.format.toUiBarcodeFormat()) })
    }
}
