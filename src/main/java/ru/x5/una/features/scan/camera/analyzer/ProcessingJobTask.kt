/*
 * Fans one source bitmap out to a concurrent detection task per analyzer preprocessor, all sharing
 * one result deferred. Once every task finishes, the deferred holds the first non-empty barcodes
 * or failure, or an empty success.
 */
package ru.x5.una.features.scan.camera.analyzer

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ProcessingJobTask(
    private val analyzer: UnaMlKitBarcodeScannerAnalyzer,
    private val resultDeferred: CompletableDeferred<Result<List<Barcode>>>,
    private val sourceBitmap: Bitmap,
    private val rotationDegrees: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        // Each async child passes its own scope as this, so its isActive check reflects that
        // child's cancellation.
        val tasks = analyzer.bitmapPreprocessors.map { bitmapPreprocessor ->
            scope.async {
                BitmapBarcodeDetectionTask(
                    bitmapPreprocessor,
                    sourceBitmap,
                    analyzer,
                    rotationDegrees,
                    resultDeferred
                ).run(this)
            }
        }
        // Waiting for every variant ensures the empty fallback below cannot pre-empt a
        // still-running task.
        tasks.awaitAll()

        // Example: three preprocessors all returning empty lists never complete the deferred, so
        // it is completed here with an empty success.
        if (!resultDeferred.isCompleted) {
            resultDeferred.complete(Result.success(emptyList()))
        }
    }
}
