/*
 * Runs barcode detection for a camera scan by giving the analyzer, the barcode collector and the
 * sound and vibration managers to a DetectionJob and suspending in its collectResults, which the
 * Nothing return type shows never returns normally. Each getter is wrapped as a Compose State, so
 * values that change between results reach the running job without restarting it.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.runtime.State
import ru.x5.una.features.scan.camera.analyzer.UnaMlKitBarcodeScannerAnalyzer
import ru.x5.una.features.scan.camera.overlay.DetectedObjectCollector
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.sound.ScanSoundManager
import ru.x5.una.features.scan.common.ui.vibro.ScanVibratorManager

/**
 * Collects the analyzer's results until cancelled (a [DetectionJob]); every getter is read anew for
 * each result, so the latest flags, capture and callbacks apply.
 */
internal suspend fun scanJob(
    analyzer: UnaMlKitBarcodeScannerAnalyzer,
    barcodesCollector: DetectedObjectCollector<UiDetectedBarcode>,
    soundManager: ScanSoundManager,
    vibratorManager: ScanVibratorManager,
    updatedScanCaptureEnabled: () -> Boolean,
    updatedShowDetectedBarcodes: () -> Boolean,
    scanCapture: () -> ScanCapture,
    detected: () -> (List<UiDetectedBarcode>) -> Unit,
    error: () -> (Throwable) -> Unit,
): Nothing = DetectionJob(
    unaMlKitBarcodeScannerAnalyzer = analyzer,
    barcodesCollector = barcodesCollector,
    soundManager = soundManager,
    vibratorManager = vibratorManager,
    captureEnabled = updatedScanCaptureEnabled.asState(),
    showBarcodes = updatedShowDetectedBarcodes.asState(),
    scanCapture = scanCapture.asState(),
    detectedBarcodes = detected.asState(),
    error = error.asState(),
).collectResults()

/**
 * Adapts a getter to Compose's State by storing nothing: each read of value calls the getter
 * again. Example: if the caller's capture flag turns from true to false, the next read of
 * captureEnabled gives false.
 */
private fun <T> (() -> T).asState(): State<T> = object : State<T> {
    override val value: T get() = this@asState()
}
