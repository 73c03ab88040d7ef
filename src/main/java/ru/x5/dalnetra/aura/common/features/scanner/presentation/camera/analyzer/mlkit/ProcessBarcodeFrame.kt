package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.common.Barcode

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Processes a single frame through all configured preprocessors in parallel,
 * emitting the first successful detection result.
 */
internal suspend fun CoroutineScope.processBarcodeFrame(
    analyzer: HaloMLKitBarcodeAnalyzer,
    sourceBitmap: Bitmap,
    rotationDegrees: Int,
    resultDeferred: CompletableDeferred<Result<List<Barcode>>>
) {
    // One coroutine per preprocessor, all sharing resultDeferred, so the first non-empty result or
    // the first failure wins.
    val barcodesDetectionDeferred = analyzer.bitmapPreprocessors.map { preprocessor ->
        async {
            detectBarcodesAsync(
                analyzer,
                preprocessor,
                sourceBitmap,
                rotationDegrees,
                resultDeferred
            )
        }
    }

    // Waits for every preprocessor so the empty fallback below runs only after all have had their
    // chance.
    barcodesDetectionDeferred.awaitAll()

    // With no preprocessors configured, this completes immediately with an empty list.
    if (!resultDeferred.isCompleted) {
        // If no preprocessors successfully detected any barcodes
        resultDeferred.complete(Result.success(emptyList()))
    }
}
