/*
 * Handles each detection result from the barcode analyzer. It logs every barcode, adds overlay
 * boxes when overlay display is on, and then reports barcodes with sound and vibration. When
 * capture is enabled, only barcodes inside the capture bounds are reported; otherwise all detected
 * barcodes are. Failures are turned into a scan error callback, except cancellation.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toComposeRect
import ru.x5.una.errors.types.ScanException
import ru.x5.una.features.scan.camera.analyzer.UnaMlKitBarcodeScannerAnalyzer
import ru.x5.una.features.scan.camera.overlay.DetectedObjectCollector
import ru.x5.una.features.scan.camera.overlay.UiDetectedObject
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.sound.ScanSoundManager
import ru.x5.una.features.scan.common.ui.vibro.ScanVibratorManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlinx.coroutines.CancellationException

/**
 * Each state holder is read on every emission rather than once, so changes to capture mode,
 * overlay or callbacks apply from the next result.
 */
internal class BarcodeResultCollector(
    private val barcodesCollector: DetectedObjectCollector<UiDetectedBarcode>,
    private val soundManager: ScanSoundManager,
    private val vibratorManager: ScanVibratorManager,
    private val captureEnabled: State<Boolean>,
    private val showBarcodes: State<Boolean>,
    private val scanCapture: State<ScanCapture>,
    private val detectedBarcodes: State<(List<UiDetectedBarcode>) -> Unit>,
    private val error: State<(Throwable) -> Unit>,
) : FlowCollector<UnaMlKitBarcodeScannerAnalyzer.DetectionResult> {
    override suspend fun emit(value: UnaMlKitBarcodeScannerAnalyzer.DetectionResult) {
        runCatching {
            // getOrThrow rethrows a failure stored in the result, so that frame goes straight to
            // onFailure and nothing is drawn or reported.
            val detectedBarcodeList = value.detectedBarcodes.getOrThrow()

            detectedBarcodeList.forEach {
                val resultBarcode = mapMlKitBarcodeData(it.barcode.rawValue, it.barcode.format)
                val left = it.previewBoundingBox.left
                val top = it.previewBoundingBox.top
                val right = it.previewBoundingBox.right
                val bottom = it.previewBoundingBox.bottom
                Timber.v("detected barcode [$resultBarcode][$left, $top, $right, $bottom] scanCaptureEnabledState[${captureEnabled.value}]")
            }

            // Overlay boxes cover every detected barcode regardless of capture bounds, and an
            // empty frame still passes an empty list to add.
            if (showBarcodes.value)
                barcodesCollector.add(
                    detectedBarcodeList.map {
                        UiDetectedObject(
                            rect = it.previewBoundingBox.toComposeRect(),
                            data = mapMlKitBarcodeData(it.barcode.rawValue, it.barcode.format),
                        )
                    },
                )

            if (captureEnabled.value) {
                val barcodesInCapture =
                    detectedBarcodeList.filter { scanCapture.value.captureBounds.toRect().isBarcodeInCapture(it.previewBoundingBox) }
                // Feedback fires once per frame with at least one barcode inside the bounds; for
                // example, three detected with one inside gives one callback with a one-item list.
                if (barcodesInCapture.isNotEmpty()) {
                    soundManager.play()
                    vibratorManager.vibrate()
                    detectedBarcodes.value(barcodesInCapture.map { mapMlKitBarcodeData(it.barcode.rawValue, it.barcode.format) })
                }
            } else {
                // Without capture mode every detected barcode is reported, and an empty frame
                // stays silent.
                if (detectedBarcodeList.isNotEmpty()) {
                    soundManager.play()
                    vibratorManager.vibrate()
                    detectedBarcodes.value(detectedBarcodeList.map { mapMlKitBarcodeData(it.barcode.rawValue, it.barcode.format) })
                }
            }
        }.onFailure { error ->
            // cancellation is ignored, any other failure is reported
            when (error) {
                is CancellationException -> {}
                else -> {
                    // The original error is kept as the cause and is sent through the error
                    // state's current callback.
                    this.error.value(ScanException.CameraScanException(error.message, error))
                    Timber.e(error, "error in barcode detecting")
                }
            }
        }
    }
}
