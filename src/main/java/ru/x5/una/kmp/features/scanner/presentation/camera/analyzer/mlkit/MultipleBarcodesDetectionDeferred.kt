package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.common.Barcode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Preprocesses [sourceBitmap] and detects barcodes on it; errors are collected into [errors]
 * and an empty list is returned instead.
 *
 * @param bitmapPreprocessor the provided [AnalysisBitmapPreprocessor]
 * @param sourceBitmap the source [Bitmap]
 * @param analyzer the parent [UnaMLKitBarcodeAnalyzer] which invoked this Deferred job.
 * @param rotationDegrees the image rotation degrees
 * @param errors the list of [Throwable] for failed Deferred jobs
 */
internal suspend fun CoroutineScope.multipleBarcodesDetectionDeferred(
    bitmapPreprocessor: AnalysisBitmapPreprocessor,
    sourceBitmap: Bitmap,
    analyzer: UnaMLKitBarcodeAnalyzer,
    rotationDegrees: Int,
    errors: MutableList<Throwable>
): List<Barcode> {
    // Preprocessing is outside the try, so its errors propagate instead of being added to errors.
    val bitmap = bitmapPreprocessor.preprocess(sourceBitmap)
    return try {
        // Detection is skipped once the scope is cancelled, and the preprocessed bitmap is still
        // recycled.
        if (isActive) {
            analyzer.detectBarcodesFromBitmap(bitmap, rotationDegrees)
        } else {
            emptyList()
        }
    } catch (err: Throwable) {
        if (err is CancellationException) throw err
        // Failures are recorded rather than thrown, so the caller gets an empty list and must
        // check errors.
        errors.add(err)
        emptyList()
    } finally {
        bitmap.recycle()
    }
}
