/*
 * Runs one preprocessor over a frame and reports through a shared CompletableDeferred: only a
 * non-empty detection or a non-cancellation error completes it, so among parallel callers the
 * first such outcome wins and later complete calls are ignored.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.common.Barcode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Processes a single preprocessor asynchronously.
 * It prepares a preprocessed bitmap and calls ML Kit detection.
 */
internal suspend fun CoroutineScope.detectBarcodesAsync(
    analyzer: HaloMLKitBarcodeAnalyzer,
    preprocessor: AnalysisBitmapPreprocessor,
    sourceBitmap: Bitmap,
    rotationDegrees: Int,
    resultDeferred: CompletableDeferred<Result<List<Barcode>>>
) {
    val preprocessedBitmap = preprocessor.preprocess(sourceBitmap)

    try {
        // Once the scope is inactive, detection is skipped.
        if (isActive) {
            val barcodes = analyzer.detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)

            // An empty result leaves the deferred open so other preprocessors can still deliver.
            if (barcodes.isNotEmpty()) {
                resultDeferred.complete(Result.success(barcodes))
            }
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so it propagates instead of becoming a failed result.
        if (throwable is CancellationException) throw throwable
        resultDeferred.complete(Result.failure(throwable))
    } finally {
        // The preprocessed bitmap is recycled on every path, including cancellation.
        preprocessedBitmap.recycle()
    }
}
