/*
 * Runs ML Kit barcode detection on CameraX analysis frames and reports each outcome through the
 * onResult callback. analyze publishes the frame size, drops the frame unless detection is
 * enabled, a sensor-to-target matrix is set and an image is present, and otherwise launches a
 * coroutine that calls detect. detect converts the frame to a bitmap and passes it through the
 * preprocessor chain, stopping at the first hit or, in multi-barcode mode, running every step.
 * Barcodes are then deduplicated by raw value and their boxes mapped to target coordinates.
 * updateTransform must supply a matrix before any frame is processed, and close cancels pending
 * work and closes the scanner.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.ImageAnalyzer
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.DEFAULT_TARGET_SIZE
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.generateCoordinatesTransformationMatrix

/**
 * The class is its own coroutine scope, so analyze can launch per-frame work and close can cancel
 * all of it with one call.
 */
class HaloMLKitBarcodeAnalyzer(
    private val context: Context,
    private val barcodeScanner: BarcodeScanner,
    internal val onResult: (DetectionResult) -> Unit
) : ImageAnalyzer, CoroutineScope {

    /**
     * Holds the latest frame size and stays null until the first frame arrives; it is set even for
     * frames that are then dropped.
     */
    private val _imageSizeFlow = MutableStateFlow<Size?>(null)
    val imageSizeFlow: StateFlow<Size?> = _imageSizeFlow.asStateFlow()

    /**
     * SupervisorJob stops one failed frame from cancelling the scope. The handler reports uncaught
     * errors as a failure stamped with wall-clock milliseconds rather than a frame timestamp.
     */
    override val coroutineContext = Dispatchers.Default + SupervisorJob() +
            CoroutineExceptionHandler { _, throwable ->
                onResult(DetectionResult(detectedBarcodes = Result.failure(throwable), timestamp = System.currentTimeMillis()))
            }

    /**
     * With the view-referenced system, CameraX passes updateTransform a matrix that maps sensor
     * coordinates to view coordinates, and processBarcodes uses that mapping.
     */
    override fun getTargetCoordinateSystem(): Int = ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED

    override fun getDefaultTargetResolution(): Size = DEFAULT_TARGET_SIZE

    /**
     * When false, analyze closes each frame at once and runs no detection.
     */
    override var enabled: Boolean = true

    /**
     * Stays null until updateTransform supplies a matrix, and every frame is skipped while it is
     * null.
     */
    private var matrixSensorToTarget: Matrix? = null

    /**
     * When null, both parallel paths run detection on the input bitmap unchanged.
     */
    private var bitmapCullingPreprocessor: AnalysisBitmapPreprocessor? = null

    /**
     * Chooses between first-hit detection and collecting the results of every preprocessor in
     * detect.
     */
    private var allowMultipleBarcodes = false

    /**
     * The order matters: in first-hit mode, detection stops at the first preprocessor that yields
     * barcodes, so the unmodified image is tried first and the inverted one last.
     */
    internal val bitmapPreprocessors = listOf(
        AnalysisBitmapPreprocessor.Original,
        AnalysisBitmapPreprocessor.Grayscale,
        AnalysisBitmapPreprocessor.Contrast,
        AnalysisBitmapPreprocessor.Mirror(
            xFlip = true,
            yFlip = false
        ),
        AnalysisBitmapPreprocessor.InverseColor
    )

    override fun updateTransform(matrix: Matrix?) {
        // The matrix is stored as a copy, so later changes to the caller's Matrix object do not
        // alter the stored transform.
        matrixSensorToTarget = matrix?.let { Matrix(it) }
    }

    fun setCaptureRect(rect: Rect) {
    }

    override fun close() {
        // Cancelling the scope interrupts any detection still running, and detect swallows the
        // CancellationException, so cancelled frames produce no callback.
        cancel(CancellationException("ImageAnalyzer is closed"))
        barcodeScanner.close()
    }

    override fun analyze(imageProxy: ImageProxy) {

        // tryEmit on a MutableStateFlow always succeeds, and it runs before the enabled check.
        _imageSizeFlow.tryEmit(Size(imageProxy.width, imageProxy.height))

        if (!enabled) {
            imageProxy.close()
            return
        } else if (matrixSensorToTarget == null) {
            // Closing the proxy hands the frame back to CameraX, which does not deliver new frames
            // while analysis frames are still held open.
            imageProxy.close()
        } else if (imageProxy.image == null) {
            imageProxy.close()
        } else {
            // ATOMIC start means the coroutine cannot be cancelled before it begins running, so
            // detect is still entered and its finally block still closes the frame.
            launch(start = CoroutineStart.ATOMIC) {
                val timeStart = System.currentTimeMillis()
                // The matrix is read again inside the coroutine; if it is null by then, the frame
                // is closed and dropped with no callback.
                detect(imageProxy, generateCoordinatesTransformationMatrix(imageProxy, matrixSensorToTarget ?: return@launch imageProxy.close()))
            }
        }
    }

    private suspend fun detect(imageProxy: ImageProxy, transformationMatrix: Matrix) {

        try {

            // Both branches start from a new bitmap of the frame, and the rotation is passed to
            // the scanner rather than applied to the pixels.
            var detectedBarcodes = if (allowMultipleBarcodes) {
                val bitmap = imageProxy.toBitmap()
                detectMultipleBarcodesRecursively(
                    prevBitmap = bitmap,
                    rotationDegrees = imageProxy.imageInfo.rotationDegrees
                ).getOrThrow()
            } else {
                val bitmap = imageProxy.toBitmap()
                detectBarcodeRecursively(
                    prevBitmap = bitmap,
                    rotationDegrees = imageProxy.imageInfo.rotationDegrees
                ).getOrThrow()
            }

            // Duplicates appear when several preprocessors decode the same code. The first
            // occurrence is kept, and all barcodes with a null raw value collapse into one.
            detectedBarcodes = detectedBarcodes.distinctBy {
                it.rawValue
            }

            val processedBarcodes = processBarcodes(detectedBarcodes, transformationMatrix)

            // Uses the frame's own timestamp, so a result can be matched to the frame it came
            // from.
            val timestamp = imageProxy.imageInfo.timestamp

            onResult(DetectionResult(detectedBarcodes = Result.success(processedBarcodes), timestamp = timestamp))

        } catch (e: Throwable) {
            // Cancellation is swallowed silently, other errors are reported
            if (e !is CancellationException) {
                onResult(DetectionResult(detectedBarcodes = Result.failure(e), timestamp = imageProxy.imageInfo.timestamp))
            }
        } finally {
            // Runs on success, error and cancellation alike, so every frame that reaches detect is
            // closed exactly here.
            imageProxy.close()
        }
    }

    // Tries the preprocessors one after another until one of them yields barcodes
    private suspend fun detectBarcodeRecursively(
        prevBitmap: Bitmap,
        rotationDegrees: Int,
        bitmapPreprocessorIndex: Int = 0,
        prevResult: Result<List<Barcode>>? = null
    ): Result<List<Barcode>> {
        // This is the end case after all five preprocessors. prevResult is passed only from the
        // catch branch, so the result is a failure only if the last attempt threw. For example, if
        // Original throws and the other four find nothing, the result is an empty success.
        if (bitmapPreprocessorIndex > bitmapPreprocessors.lastIndex) {
            prevBitmap.recycle()
            return prevResult ?: Result.success(emptyList<Barcode>())
        }

        val bitmapPreprocessor = bitmapPreprocessors[bitmapPreprocessorIndex]
        val preprocessedBitmap = bitmapPreprocessor.preprocess(prevBitmap)

        try {
            val detectedBarcodes = detectBarcodesFromBitmap(
                bitmap = preprocessedBitmap,
                rotationDegrees = rotationDegrees
            )
            if (detectedBarcodes.isNotEmpty()) {
                return Result.success(detectedBarcodes)
            } else {
                // If the preprocessor invalidates its input, the next step starts from prevBitmap
                // again. Otherwise the next preprocessor works on this one's output, so their
                // effects stack.
                val bitmapToUse = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                return detectBarcodeRecursively(
                    prevBitmap = bitmapToUse,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1
                )
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val bitmapToUse = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
            return detectBarcodeRecursively(
                prevBitmap = bitmapToUse,
                rotationDegrees = rotationDegrees,
                bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                prevResult = Result.failure(error)
            )
        } finally {
            // This finally runs after the recursive call has returned, so bitmaps are recycled
            // only once the deeper steps are done with them. When the preprocessor returned the
            // same bitmap, nothing is recycled here and the deeper call releases it.
            if (prevBitmap != preprocessedBitmap) prevBitmap.recycle()
            if (prevBitmap != preprocessedBitmap) preprocessedBitmap.recycle()
        }
    }

    // Runs every preprocessor and collects the barcodes found by all of them
    private suspend fun detectMultipleBarcodesRecursively(
        prevBitmap: Bitmap,
        rotationDegrees: Int,
        bitmapPreprocessorIndex: Int = 0,
        detectedBarcodes: MutableList<Barcode> = mutableListOf(),
        errors: MutableList<Throwable> = mutableListOf()
    ): Result<List<Barcode>> {

        // Every step appends to the same detectedBarcodes and errors lists, which are passed down
        // the recursion instead of being copied.
        if (bitmapPreprocessorIndex <= bitmapPreprocessors.lastIndex) {

            val bitmapPreprocessor = bitmapPreprocessors[bitmapPreprocessorIndex]
            val preprocessedBitmap = bitmapPreprocessor.preprocess(prevBitmap)

            try {
                val barcodes = detectBarcodesFromBitmap(
                    bitmap = preprocessedBitmap,
                    rotationDegrees = rotationDegrees
                )
                detectedBarcodes.addAll(barcodes)

                val bitmapToUse = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                return detectMultipleBarcodesRecursively(
                    prevBitmap = bitmapToUse,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    detectedBarcodes = detectedBarcodes,
                    errors = errors
                )
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                errors.add(error)

                val bitmapToUse = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                return detectMultipleBarcodesRecursively(
                    prevBitmap = bitmapToUse,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    detectedBarcodes = detectedBarcodes,
                    errors = errors
                )
            } finally {
                if (prevBitmap != preprocessedBitmap) prevBitmap.recycle()
                if (prevBitmap != preprocessedBitmap) preprocessedBitmap.recycle()
            }
        } else {
            prevBitmap.recycle()
            // Failure requires both that no barcode was found and that at least one step threw.
            // For example, two throwing steps and three empty ones give a failure carrying the
            // last error, while a single hit gives a success despite the errors.
            val result = if (errors.isNotEmpty() && detectedBarcodes.isEmpty()) {
                Result.failure(errors.last())
            } else {
                Result.success(detectedBarcodes)
            }
            return result
        }
    }

    /**
     * One launched coroutine tries the preprocessors in turn and completes the deferred at the
     * first non-empty result. After the await, cancelAndJoin stops that coroutine before the
     * bitmap is recycled.
     */
    private suspend fun detectBarcodeParallel(bitmap: Bitmap, rotationDegrees: Int): Result<List<Barcode>> {

        return coroutineScope {

            val bitmapForDetection = bitmapCullingPreprocessor?.preprocess(bitmap) ?: bitmap

            val deferred = CompletableDeferred<Result<List<Barcode>>>()

            val op = launch {

                var error: Throwable? = null

                for (i in bitmapPreprocessors) {
                    // The scope is checked between preprocessors, so cancellation takes effect
                    // only after the current scan finishes.
                    if (!this@coroutineScope.isActive) {
                        return@launch
                    } else {
                        val barcodes = try {
                            detectBarcodesFromBitmap(
                                bitmap = i.preprocess(bitmapForDetection),
                                rotationDegrees = rotationDegrees
                            )
                        } catch (e: Throwable) {
                            error = e
                            null
                        }
                        if (barcodes != null && barcodes.isNotEmpty()) {
                            if (deferred.isActive) deferred.complete(Result.success(barcodes))
                            return@launch
                        }
                    }
                }

                // Unlike the recursive path, finding no barcodes here is a failure: the last error
                // if one occurred, otherwise a RuntimeException.
                if (deferred.isActive) deferred.complete(Result.failure(error ?: RuntimeException("No barcodes detected")))
            }

            val result = deferred.await()
            op.cancelAndJoin()
            bitmapForDetection.recycle()
            return@coroutineScope result
        }
    }

    private suspend fun detectMultipleBarcodesParallel(bitmap: Bitmap, rotationDegrees: Int): Result<List<Barcode>> {

        return coroutineScope {

            val errors = mutableListOf<Throwable>()

            val bitmapForDetection = bitmapCullingPreprocessor?.preprocess(bitmap) ?: bitmap

            // Each preprocessor gets its own async child on the scope's Default dispatcher. A
            // failure is recorded and turned into an empty list, so one failing preprocessor does
            // not cancel the others.
            val deferreds = bitmapPreprocessors.map { bitmapPreprocessor ->
                async {
                    try {
                        detectBarcodesFromBitmap(
                            bitmap = bitmapPreprocessor.preprocess(bitmapForDetection),
                            rotationDegrees = rotationDegrees
                        )
                    } catch (e: Throwable) {
                        errors.add(e)
                        emptyList<Barcode>()
                    }
                }
            }

            bitmapForDetection.recycle()

            // Results are flattened in preprocessor order with no deduplication, so the same code
            // can appear more than once.
            val barcodes = deferreds.awaitAll().flatten()

            // This uses the same rule as the recursive multi-barcode path: failure only when
            // nothing was found and at least one error occurred.
            return@coroutineScope if (errors.isNotEmpty() && barcodes.isEmpty()) {
                Result.failure(errors.last())
            } else {
                Result.success(barcodes)
            }
        }
    }

    internal suspend fun detectBarcodesFromBitmap(bitmap: Bitmap, rotationDegrees: Int): List<Barcode> {
        // Turns the ML Kit Task into a suspending call: the completion listener resumes with the
        // barcode list or the task's exception. An exception thrown while starting the task is
        // wrapped in a RuntimeException.
        return suspendCancellableCoroutine { cont ->
            try {
                if (cont.isActive) {
                    val task = barcodeScanner.process(
                        /* image = */ bitmap,
                        /* rotationDegrees = */ rotationDegrees
                    )
                    task.addOnCompleteListener { completedTask ->
                        val exception = completedTask.exception
                        if (exception == null) {
                            cont.resume(completedTask.result)
                        } else {
                            cont.resumeWithException(exception)
                        }
                    }
                }
            } catch (t: Throwable) {
                cont.resumeWith(Result.failure(RuntimeException("Failed to process the image", t)))
            }
        }
    }

    private fun processBarcodes(detectedBarcodes: List<Barcode>, transformationMatrix: Matrix): List<DetectedBarcode> {
        val barcodes = detectedBarcodes.map {

            val boundingBox = it.boundingBox?.let { rect ->
                val dest = RectF()
                // mapRect stores in dest the axis-aligned bounds of the transformed rectangle, so
                // a rotation still yields an upright box.
                transformationMatrix.mapRect(dest, RectF(rect))
                // toInt truncates toward zero, so a mapped left edge of 10.7 becomes 10.
                Rect(dest.left.toInt(), dest.top.toInt(), dest.right.toInt(), dest.bottom.toInt())
            }

            DetectedBarcode(
                barcode = it,
                boundingBox = boundingBox ?: Rect()
            )
        }
        return barcodes
    }

    class DetectedBarcode(
        val barcode: Barcode,
        val boundingBox: Rect
    )

    /**
     * On failure the Result carries the error. The timestamp is the frame timestamp, except when
     * the scope's exception handler reports, which stamps wall-clock milliseconds.
     */
    class DetectionResult(
        val detectedBarcodes: Result<List<DetectedBarcode>>,
        val timestamp: Long
    )
}
