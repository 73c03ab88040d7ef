/*
 * Runs one preprocessor over a frame and returns its barcodes directly instead of publishing them,
 * so an empty list covers three cases: nothing found, an inactive scope, or an error recorded in
 * the caller's errors list.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.common.Barcode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.detectBarcodesForPreprocessor(
    analyzer: HaloMLKitBarcodeAnalyzer,
    preprocessor: AnalysisBitmapPreprocessor,
    sourceBitmap: Bitmap,
    rotationDegrees: Int,
    errors: MutableList<Throwable>,
): List<Barcode> {
    val preprocessedBitmap = preprocessor.preprocess(sourceBitmap)

    return try {
        if (isActive) {
            analyzer.detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)
        } else {
            emptyList()
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown; any other failure is kept in errors rather than thrown.
        if (throwable is CancellationException) throw throwable
        errors += throwable
        emptyList()
    } finally {
        // Recycled on every path, including cancellation.
        preprocessedBitmap.recycle()
    }
}
