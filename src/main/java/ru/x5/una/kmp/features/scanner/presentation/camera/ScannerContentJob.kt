/*
 * Connects the dispatcher's barcode flow to a DetectedBarcodesCollector built from the given
 * sound, vibration, callback and enabled-state arguments. The call suspends until the flow
 * completes or the calling coroutine is cancelled.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

import androidx.compose.runtime.MutableState
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.sound.ScanSoundManager
import ru.x5.una.kmp.features.scanner.common.presentation.vibro.ScanVibratorManager

internal suspend fun DetectionResultDispatcher.collectDetectedBarcodes(
    scanSoundManager: ScanSoundManager,
    scanVibratorManager: ScanVibratorManager,
    onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    isScanCaptureEnabled: MutableState<Boolean>,
) {
    // A new collector is built on each call, so each collection gets its own set of handlers.
    barcodesFlow.collect(
        DetectedBarcodesCollector(
            scanSoundManager = scanSoundManager,
            scanVibratorManager = scanVibratorManager,
            onDetectedBarcodes = onDetectedBarcodes,
            isScanCaptureEnabled = isScanCaptureEnabled,
        )
    )
}
