package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.x5.una.kmp.core.ui.camera.usecase.barcode.ImageAnalyzer
import ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.DEFAULT_TARGET_SIZE
import ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.generateCoordinatesTransformationMatrix

/**
 * An implementation of [ImageAnalyzer] that analyzes the received image
 * and provides a list of barcodes detected in that image, utilizing MLKit.
 *
 * @property context The context from which this class is launched.
 * @property barcodeScanner The barcode scanner used for processing.
 * @property onResult An action that gives the result of detecting barcodes in the image.
 */
@androidx.annotation.OptIn(ExperimentalGetImage::class)
class UnaMLKitBarcodeAnalyzer(
    private val context: Context,
    private val barcodeScanner: BarcodeScanner,
    internal val onResult: (result: DetectionResult) -> Unit,
) : ImageAnalyzer, CoroutineScope {

    class DetectedBarcode(
        val barcode: Barcode,
        val boundingBox: Rect,
    )

    class DetectionResult(
        val detectedBarcodes: kotlin.Result<List<DetectedBarcode>>,
        val timestamp: Long,
    )

    /**
     * SupervisorJob keeps one failing frame from cancelling the scope for later frames. The
     * handler reports failures that escape detect, such as one from building the matrix, with a
     * wall-clock time instead of a frame timestamp.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default +
            SupervisorJob() +
            CoroutineExceptionHandler { _, throwable ->
                onResult(DetectionResult(kotlin.Result.failure(throwable), System.currentTimeMillis()))
            }

    /**
     * This is checked once per frame; frames already launched still finish and report.
     */
    override var enabled = true

    private val _imageSizeFlow = MutableStateFlow<Size?>(null)

    /**
     * Getting a size of an analyzed camera frame.
     * Size in pixels.
     */
    val imageSizeFlow = _imageSizeFlow.asStateFlow()

    /** Default target resolution of the analyzed frames. */
    override fun getDefaultTargetResolution(): Size =
        DEFAULT_TARGET_SIZE
    /**
     * With view-referenced coordinates, CameraX passes updateTransform a matrix from sensor to
     * view coordinates.
     */
    override fun getTargetCoordinateSystem(): Int =
        ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED
    private var matrixSensorToTarget: Matrix? = null
    private var allowMultipleBarcodes = false
    private var bitmapCullingPreprocessor: AnalysisBitmapPreprocessor? = null

    /** Configure bitmap preprocessing pipelines */
    internal val bitmapPreprocessors = listOf(
        AnalysisBitmapPreprocessor.Original,
        AnalysisBitmapPreprocessor.Grayscale,
        AnalysisBitmapPreprocessor.Contrast,
        AnalysisBitmapPreprocessor.Mirror(xFlip = true, yFlip = false),
        AnalysisBitmapPreprocessor.InverseColor,
    )

    override fun updateTransform(matrix: Matrix?) {
        // A copy is stored, so later changes to the caller's matrix do not affect frames in
        // flight.
        matrixSensorToTarget = matrix?.let { Matrix(it) }
    }

    fun setCaptureRect(captureRect: Rect?) {
        /*do nothing */
    }

    override fun close() {
        // Cancelling the scope stops in-flight detections before the scanner they use is closed.
        cancel(CancellationException("ImageAnalyzer is closed"))
        barcodeScanner.close()
    }

    override fun analyze(imageProxy: ImageProxy)  {
        // The size is published before the enabled and matrix checks so that observers learn the
        // frame size even while analysis is disabled or before the first transform arrives.
        _imageSizeFlow.tryEmit(Size(imageProxy.width, imageProxy.height)) // Before all checks!

        // Dispose this pipeline if is is disabled by caller
        if (!enabled) {
            // Every early return must close the proxy; CameraX delivers no further frames to this
            // analyzer until the current one is closed.
            imageProxy.close()
            return
        }

        // Skip initialization until matrix is provided
        if (matrixSensorToTarget == null) {
            imageProxy.close()
            return
        }

        if (imageProxy.image == null) {
            imageProxy.close()
            return
        }

        // Detection runs off the camera thread, and ownership of imageProxy passes to detect,
        // which closes it when it finishes, even after close() has cancelled the scope.
        launch(start = CoroutineStart.ATOMIC) {
            val startAnalyzeTime = System.currentTimeMillis()
            // using new matrix for imageProxy analysis.
            val matrix = try {
                generateCoordinatesTransformationMatrix(imageProxy, matrixSensorToTarget)
            } catch (e: Throwable) {
                imageProxy.close()
                throw e
            }
            detect(imageProxy, matrix)
        }
    }

    /**
     * Detecting barcodes in the image received by [ImageAnalyzer].
     *
     * @param imageProxy The image to analyze; it is closed when the detection is finished.
     * @param transformationMatrix The matrix used for transforming the coordinates.
     */
    private suspend fun detect(imageProxy: ImageProxy, transformationMatrix: Matrix) {
        try {
            val bitmap = imageProxy.toBitmap()
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees

            val detectionResult = if (allowMultipleBarcodes) {
                detectMultipleBarcodesRecursively(bitmap, rotationDegrees)
            } else {
                detectBarcodeRecursively(bitmap, rotationDegrees)
            }

            // distinctBy - removes Barcode duplicates detected with different image preprocessors
            val detectedBarcodes = detectionResult.getOrThrow().distinctBy { it.rawValue }

            // Frame results carry the frame timestamp from imageInfo, not wall-clock time.
            onResult(
                DetectionResult(
                    kotlin.Result.success(
                        processBarcodes(detectedBarcodes, transformationMatrix)
                    ),
                    imageProxy.imageInfo.timestamp
                )
            )
        } catch (e: Throwable) {
            // A cancellation from close() is not reported as a failed detection. Any other error
            // is reported with the frame's timestamp.
            if (e !is CancellationException) {
                onResult(
                    DetectionResult(
                        kotlin.Result.failure(e),
                        imageProxy.imageInfo.timestamp
                    )
                )
            }
        } finally {
            // Closing happens on success, failure and cancellation alike, after the bitmap has
            // been taken from the proxy.
            imageProxy.close()
        }
    }

    /**
     * Call [detectBarcodesFromBitmap] recursively, applying the next preprocessor on each iteration.
     * The first non-empty detection is returned; otherwise the failure of the last
     * [detectBarcodesFromBitmap] call, or an empty list.
     */
    private suspend fun detectBarcodeRecursively(
        prevBitmap: Bitmap,
        rotationDegrees: Int,
        bitmapPreprocessorIndex: Int = 0,
        prevResult: Result<List<Barcode>>? = null,
    ): Result<List<Barcode>> {
        // The chain ends after the fifth stage, where index 5 is past lastIndex 4. The bitmap left
        // over from the final stage is recycled here.
        if (bitmapPreprocessorIndex > bitmapPreprocessors.lastIndex) {
            prevBitmap.recycle()
            return prevResult ?: Result.success(emptyList())
        }

        val bitmapPreprocessor = bitmapPreprocessors[bitmapPreprocessorIndex]
        val preprocessedBitmap = bitmapPreprocessor.preprocess(prevBitmap)

        try {
            return try {
                val barcodes = detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)

                if (barcodes.isEmpty()) {
                    // When the preprocessor invalidates its output, the next stage starts again
                    // from this stage's input instead of the altered bitmap; otherwise the altered
                    // bitmap becomes the next stage's input.
                    val bitmap = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                    // No prevResult is passed on an empty detection, so an earlier failure is
                    // dropped. A failure is returned only when the last stage's call threw.
                    detectBarcodeRecursively(
                        prevBitmap = bitmap,
                        rotationDegrees = rotationDegrees,
                        bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    )
                } else {
                    Result.success(barcodes)
                }
            } catch (e: Throwable) {
                val bitmap = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                detectBarcodeRecursively(
                    prevBitmap = bitmap,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    prevResult = Result.failure(e),
                )
            }
        } finally {
            // This runs only after the nested call has returned, so a bitmap handed down stays
            // usable for the later stages. When the preprocessor returned its input unchanged,
            // that bitmap is passed on and recycled further down the chain instead. Recycling a
            // bitmap already recycled further down has no effect.
            if (prevBitmap != preprocessedBitmap) {
                prevBitmap.recycle()
                preprocessedBitmap.recycle()
            }
        }
    }

    /**
     * Call [detectBarcodesFromBitmap] recursively, applying the next preprocessor on each iteration:
     * the result will be an accumulation of barcode detections from each iteration
     * with a fallback to the last [detectBarcodesFromBitmap] exception when nothing was detected.
     */
    private suspend fun detectMultipleBarcodesRecursively(
        prevBitmap: Bitmap,
        rotationDegrees: Int,
        bitmapPreprocessorIndex: Int = 0,
        detectedBarcodes: MutableList<Barcode> = mutableListOf(),
        errors: MutableList<Throwable> = mutableListOf(),
    ): Result<List<Barcode>> {
        if (bitmapPreprocessorIndex > bitmapPreprocessors.lastIndex) {
            prevBitmap.recycle()
            // Failure is reported only when nothing was detected at all. Any barcode found wins
            // over errors from other stages.
            return if (errors.isNotEmpty() && detectedBarcodes.isEmpty()) {
                Result.failure(errors.last())
            } else {
                Result.success(detectedBarcodes)
            }
        }

        val bitmapPreprocessor = bitmapPreprocessors[bitmapPreprocessorIndex]
        val preprocessedBitmap = bitmapPreprocessor.preprocess(prevBitmap)

        try {
            return try {
                val barcodes = detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)

                detectedBarcodes.addAll(barcodes)
                val bitmap = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                detectMultipleBarcodesRecursively(
                    prevBitmap = bitmap,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    detectedBarcodes = detectedBarcodes,
                    errors = errors,
                )
            } catch (e: Throwable) {
                errors.add(e)
                val bitmap = if (bitmapPreprocessor.invalidatesBitmap) prevBitmap else preprocessedBitmap
                detectMultipleBarcodesRecursively(
                    prevBitmap = bitmap,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    detectedBarcodes = detectedBarcodes,
                    errors = errors,
                )
            }
        } finally {
            if (prevBitmap != preprocessedBitmap) {
                prevBitmap.recycle()
                preprocessedBitmap.recycle()
            }
        }
    }

    /**
     * Runs the preprocessing pipelines in a separate job and returns the first result
     * reported to the deferred; the job is cancelled afterwards.
     */
    private suspend fun detectBarcodeParallel(
        bitmap: Bitmap,
        rotationDegrees: Int,
    ) : Result<List<Barcode>> = coroutineScope {
        val sourceBitmap: Bitmap = bitmapCullingPreprocessor?.preprocess(bitmap) ?: bitmap

        val resultDeferred = CompletableDeferred<Result<List<Barcode>>>()

        val processingJob = launch {
            var lastError: Throwable? = null

            for (bitmapPreprocessor in bitmapPreprocessors) {
                val preprocessedBitmap = bitmapPreprocessor.preprocess(sourceBitmap)

                try {
                    val barcodes = detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)
                    if (barcodes.isNotEmpty()) {
                        resultDeferred.complete(Result.success(barcodes))
                        return@launch
                    }
                } catch (e: Throwable) {
                    lastError = e
                } finally {
                    if (sourceBitmap != preprocessedBitmap) {
                        preprocessedBitmap.recycle()
                    }
                }
            }

            resultDeferred.complete(
                lastError?.let { Result.failure<List<Barcode>>(it) } ?: Result.success(emptyList())
            )
        }

        val result = resultDeferred.await()

        processingJob.cancelAndJoin() // Parallel pipelines are auto-disposed here after the 1st pipeline is finished
        sourceBitmap.recycle()
        result
    }

    /**
     * Launch each [detectBarcodesFromBitmap] pipeline in parallel and accumulate the barcode detection with transformed bitmap:
     * the result will be an accumulation of barcode detections from each launched pipeline,
     * with a fallback to the last [detectBarcodesFromBitmap] exception when nothing was detected.
     */
    private suspend fun detectMultipleBarcodesParallel(
        bitmap: Bitmap,
        rotationDegrees: Int,
    ) : Result<List<Barcode>> = coroutineScope {
        val errors = mutableListOf<Throwable>()
        val sourceBitmap: Bitmap = bitmapCullingPreprocessor?.preprocess(bitmap) ?: bitmap

        val barcodesDetectionDeferred = bitmapPreprocessors.map { bitmapPreprocessor ->
            async {
                val preprocessedBitmap = bitmapPreprocessor.preprocess(sourceBitmap)

                try {
                    detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)
                } catch (e: Throwable) {
                    errors += e
                    emptyList()
                } finally {
                    if (sourceBitmap != preprocessedBitmap) {
                        preprocessedBitmap.recycle()
                    }
                }
            }
        }

        val barcodes = barcodesDetectionDeferred.awaitAll().flatten()
        sourceBitmap.recycle()

        if (errors.isNotEmpty() && barcodes.isEmpty())
            Result.failure(errors.last())
        else
            Result.success(barcodes)
    }

    /**
     * Detecting barcodes in the given bitmap with [barcodeScanner].
     *
     * @param bitmap the bitmap to scan.
     * @param rotationDegrees the rotation of the bitmap.
     * @return a list of barcodes.
     */
    internal suspend fun detectBarcodesFromBitmap(
        bitmap: Bitmap,
        rotationDegrees: Int,
    ) : List<Barcode> = suspendCancellableCoroutine { continuation ->
        try {
            // If the coroutine is already cancelled, the scanner is not started, and the
            // cancellation resumes the caller. A result arriving after cancellation is ignored by
            // the continuation.
            if (continuation.isActive)
                barcodeScanner.process(bitmap, rotationDegrees)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            continuation.resume(task.result)
                        } else {
                            continuation.resumeWithException(
                                task.exception ?: RuntimeException("Failed to process the image")
                            )
                        }
                    }
        } catch (throwable: Throwable) {
            // This catches exceptions thrown synchronously by process so they reach the caller
            // like asynchronous task failures.
            continuation.resumeWithException(
                RuntimeException("Failed to process the image", throwable)
            )
        }
    }

    /** Converting a list of [Barcode] into [DetectedBarcode] with bounding boxes mapped by [transformationMatrix]. */
    private fun processBarcodes(detectedBarcodes: List<Barcode>, transformationMatrix: Matrix):
            List<DetectedBarcode> {
        return detectedBarcodes.map { barcode ->
            val boundingBox = barcode.boundingBox?.let {
                val rectF = RectF()
                transformationMatrix.mapRect(rectF, RectF(it))
                // toInt truncates toward zero, so a mapped left of 10.8 becomes 10 and -0.5
                // becomes 0.
                Rect(
                    rectF.left.toInt(),
                    rectF.top.toInt(),
                    rectF.right.toInt(),
                    rectF.bottom.toInt(),
                )
            }

            DetectedBarcode(
                barcode = barcode,
                boundingBox = boundingBox ?: Rect(),
            )
        }
    }
}
