package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.common.Barcode

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException

/**
 *  Creates [kotlinx.coroutines.Deferred] for each proposed [AnalysisBitmapPreprocessor] and awaits all of them.
 *  During detection this function completes [resultDeferred] successfully with the first non-empty detected barcodes
 *  or with failure if an error occurred.
 *  If [resultDeferred] is still not completed afterwards, it is completed with [Result.success] and an empty list as barcodes.
 *
 * @param analyzer the parent [UnaMLKitBarcodeAnalyzer] object which invoked this Deferred job
 * @param resultDeferred the result [CompletableDeferred] for detection
 * @param sourceBitmap the source [Bitmap]
 * @param rotationDegrees the rotation degrees of the source image
 *
 */
internal suspend fun CoroutineScope.processBarcodeDetectionJob(
    analyzer: UnaMLKitBarcodeAnalyzer,
    resultDeferred: CompletableDeferred<Result<List<Barcode>>>,
    sourceBitmap: Bitmap,
    rotationDegrees: Int
) {
    // Starts one concurrent job per preprocessor. Each job recycles only the bitmap it got from
    // its own preprocessor.
    analyzer.bitmapPreprocessors.map { bitmapPreprocessor ->
        async {
            // Preprocessing runs outside the try. An exception here escapes this async, and
            // awaitAll rethrows it before the final completion below is reached.
            val bitmap = bitmapPreprocessor.preprocess(sourceBitmap)
            try {
                if (isActive) {
                    analyzer.detectBarcodesFromBitmap(bitmap, rotationDegrees)
                        .let {
                            // An empty result leaves the deferred open so other preprocessors can
                            // still supply barcodes. complete() is a no-op once completed, so only
                            // the first non-empty result is kept.
                            if (it.isNotEmpty()) {
                                resultDeferred
                                    .complete(Result.success(it))
                            }
                        }
                }
            } catch (err: CancellationException) {
                throw err
            } catch (err: Throwable) {
                // An error competes with results in the same way: it is recorded only if nothing
                // completed the deferred first.
                resultDeferred.complete(Result.failure(err))
            } finally {
                bitmap.recycle()
            }
        }
    }.awaitAll()
    // Reaching this point with the deferred still open means every preprocessor found nothing and
    // none failed.
    if (!resultDeferred.isCompleted) {
        resultDeferred.complete(Result.success(emptyList()))
    }
}
