/*
 * Runs one preprocessed variant of a source bitmap through the analyzer's bitmap detection and
 * reports into a deferred shared with sibling tasks. The first non-empty result or any failure
 * completes it, and later completions are ignored because CompletableDeferred.complete succeeds
 * only once. The preprocessed bitmap is recycled whether or not detection ran.
 */
package ru.x5.una.features.scan.camera.analyzer

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class BitmapBarcodeDetectionTask(
    private val bitmapPreprocessor: AnalysisBitmapPreprocessor,
    private val sourceBitmap: Bitmap,
    private val analyzer: UnaMlKitBarcodeScannerAnalyzer,
    private val rotationDegrees: Int,
    private val resultDeferred: CompletableDeferred<Result<List<Barcode>>>,
) {

    suspend fun run(scope: CoroutineScope) {
        val bitmap = bitmapPreprocessor.preprocess(sourceBitmap)

        try {
            // If the scope was cancelled during preprocessing, detection is skipped and the
            // finally block still recycles the bitmap.
            if (!scope.isActive) {
                return
            }

            val detectionRes = runCatching {
                analyzer.detectBarcodesFromBitmap(bitmap, rotationDegrees)
            }

            // Only a non-empty result wins the race; empty results leave the deferred to other preprocessors
            detectionRes.onSuccess { barcodes ->
                if (barcodes.isNotEmpty()) {
                    // complete returns false if another task already finished the deferred, so a
                    // slower success here is dropped.
                    resultDeferred.complete(Result.success(barcodes))
                }
            }.onFailure { error ->
                resultDeferred.complete(Result.failure<List<Barcode>>(error))
            }
        } finally {
            bitmap.recycle()
        }
    }
}
