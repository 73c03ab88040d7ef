/*
 * Runs one preprocessed variant of a source bitmap through bitmap barcode detection and returns
 * what it finds. Failures are not thrown: they are appended to the shared errors list and yield an
 * empty list. The preprocessed bitmap is recycled on every path.
 */
package ru.x5.una.features.scan.camera.analyzer

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class MultipleBarcodesDetectionTask(
    private val bitmapPreprocessor: AnalysisBitmapPreprocessor,
    private val sourceBitmap: Bitmap,
    private val analyzer: UnaMlKitBarcodeScannerAnalyzer,
    private val rotationDegrees: Int,
    private val errors: MutableList<Throwable>,
) {

    suspend fun run(scope: CoroutineScope): List<Barcode> {
        val bitmap = bitmapPreprocessor.preprocess(sourceBitmap)

        return try {
            // A cancelled scope returns an empty list without detecting, which looks the same as a
            // frame with no barcodes.
            if (!scope.isActive) {
                emptyList()
            } else {
                runCatching {
                    analyzer.detectBarcodesFromBitmap(
                        bitmap,
                        rotationDegrees
                    )
                }.getOrElse {
                    // Recording the error lets the caller tell an empty result from failure apart
                    // from a frame that simply had no barcodes.
                    errors.add(it)
                    emptyList()
                }
            }
        } finally {
            bitmap.recycle()
        }
    }
}
