/*
 * Connects the analyzer's result flow to a BarcodeResultCollector built from the same
 * dependencies, so one suspending call runs detection through to feedback. The states are passed
 * on as holders and not read here, which lets the collector see their latest values.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.runtime.State
import ru.x5.una.features.scan.camera.analyzer.UnaMlKitBarcodeScannerAnalyzer
import ru.x5.una.features.scan.camera.overlay.DetectedObjectCollector
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.sound.ScanSoundManager
import ru.x5.una.features.scan.common.ui.vibro.ScanVibratorManager

internal class DetectionJob(
    private val unaMlKitBarcodeScannerAnalyzer: UnaMlKitBarcodeScannerAnalyzer,
    private val barcodesCollector: DetectedObjectCollector<UiDetectedBarcode>,
    private val soundManager: ScanSoundManager,
    private val vibratorManager: ScanVibratorManager,
    private val captureEnabled: State<Boolean>,
    private val showBarcodes: State<Boolean>,
    private val scanCapture: State<ScanCapture>,
    private val detectedBarcodes: State<(List<UiDetectedBarcode>) -> Unit>,
    private val error: State<(Throwable) -> Unit>,
) {
    /**
     * Nothing is the return type because collecting the analyzer's shared result flow never
     * completes; the call ends only when its coroutine is cancelled or an exception escapes.
     */
    suspend fun collectResults(): Nothing = unaMlKitBarcodeScannerAnalyzer.result.collect(
        BarcodeResultCollector(
            barcodesCollector = barcodesCollector,
            soundManager = soundManager,
            vibratorManager = vibratorManager,
            captureEnabled = captureEnabled,
            showBarcodes = showBarcodes,
            scanCapture = scanCapture,
            detectedBarcodes = detectedBarcodes,
            error = error,
        ),
    )
}
