/*
 * CameraX image analyzer that finds barcodes in each frame with ML Kit. For every frame it checks
 * that scanning is enabled and that CameraX has supplied a sensor-to-view transform. It then
 * builds a matrix from ML Kit image coordinates to view coordinates and launches detection on a
 * background coroutine. Detection turns the frame into a bitmap and runs the scanner over a chain
 * of preprocessed variants of it. It either stops at the first variant that yields barcodes or
 * collects from all of them, depending on allowMultipleBarcodes. Each outcome, whether barcodes
 * with preview-space boxes or a failure, is emitted on result with the frame timestamp, and frame
 * sizes are published on imageSizeFlow.
 */
package ru.x5.una.features.scan.camera.analyzer

import android.util.Size
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Analysis resolution offered to CameraX through getDefaultTargetResolution.
 */
internal val TARGET_SIZE = Size(1920, 1080)

internal class UnaMlKitBarcodeScannerAnalyzer(
    private val context: Context,
    private val barcodeScanner: BarcodeScanner
) : CoroutineScope, ImageAnalysis.Analyzer {

    // Detection runs on Dispatchers.Default, off the camera executor. The SupervisorJob keeps one
    // failing detection from cancelling the scope, so later frames can still be launched. The
    // handler only logs what escapes a coroutine.
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob() +
            CoroutineExceptionHandler { _, throwable ->
                Timber.e("Uncaught exception: $throwable")
            }

    // Starts as null until the first frame arrives; StateFlow skips a size equal to the current
    // one.
    private val _imageSizeFlow = MutableStateFlow<Size?>(null)
    val imageSizeFlow: StateFlow<Size?> = _imageSizeFlow.asStateFlow()

    // Internal so ScannerExceptionHandler can emit to it. It has no replay and no buffer, so emit
    // suspends until every current collector has received the value, and a result sent while
    // nobody collects is lost.
    internal val _result = MutableSharedFlow<DetectionResult>()
    val result: SharedFlow<DetectionResult> = _result.asSharedFlow()

    // Read once per frame at the start of analyze; a disabled frame is closed unprocessed, but its
    // size is still published.
    var enabled = true

    private var allowMultipleBarcodes: Boolean = false

    // Sensor-to-view matrix from updateTransform; while it is null, every frame is dropped.
    private var matrixSensorToTarget: Matrix? = null

    private var bitmapCullingPreprocessor: AnalysisBitmapPreprocessor? = null

    // Order matters. In single mode the first step that yields barcodes ends the search, so the
    // unmodified image is tried first. Each step receives the previous step's output, unless that
    // previous preprocessor reports isDefectiveResult(), in which case it receives that step's
    // input instead.
    internal val bitmapPreprocessors = listOf(
        AnalysisBitmapPreprocessor.Original,
        AnalysisBitmapPreprocessor.Grayscale,
        AnalysisBitmapPreprocessor.Contrast,
        AnalysisBitmapPreprocessor.Mirror(true, false),
        AnalysisBitmapPreprocessor.InverseColor,
    )

    // CameraX uses this when the analysis use case is not given a resolution of its own.
    override fun getDefaultTargetResolution(): Size = TARGET_SIZE

    // With view-referenced coordinates, CameraX passes updateTransform a matrix from sensor
    // coordinates to the preview view.
    override fun getTargetCoordinateSystem(): Int = ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED

    override fun updateTransform(matrix: Matrix?) {
        // A copy is stored so later changes to the caller's matrix do not affect it; null clears
        // it.
        matrixSensorToTarget = matrix?.let { Matrix(it) }
    }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // Published before the enabled check, so the frame size is known even while scanning is
        // off.
        _imageSizeFlow.tryEmit(Size(imageProxy.width, imageProxy.height))
        if (!enabled) {
            imageProxy.close()
            return
        }
        // Only a presence check: the matrix itself is read again inside
        // generateCoordinatesTransformationMatrix. Every early return closes the proxy so CameraX
        // can deliver further frames.
        matrixSensorToTarget ?: run {
            Timber.w("Sensor-to-target transformation is null")
            imageProxy.close()
            return
        }
        imageProxy.image ?: run {
            Timber.w("Image from imageProxy is null")
            imageProxy.close()
            return
        }
        // If the matrix cannot be built, the frame is closed and skipped without emitting any
        // result.
        val transformationMatrix = try {
            generateCoordinatesTransformationMatrix(imageProxy)
        } catch (e: Exception) {
            Timber.w("Sensor-to-target transformation is null")
            imageProxy.close()
            return
        }
        // analyze returns at once, so detection runs concurrently with the camera executor.
        launch {
            // The matrix was built above from the current transform before the coroutine started.
            // The proxy is closed in detect's finally, not in this method.
            detect(imageProxy, transformationMatrix)
        }
    }

    fun setCaptureRect(rect: Rect?) {
        // The capture area is not applied by this analyzer.
    }

    // Every path emits exactly one DetectionResult carrying the frame's timestamp, and the proxy
    // is closed last in all cases. The bitmaps derived from the frame are recycled by the
    // recursive detectors.
    internal suspend fun detect(imageProxy: ImageProxy, transformationMatrix: Matrix) {
        try {
            Timber.d("start detect")
            // Rotation is not applied to the bitmap; it is passed to ML Kit instead.
            val bitmap = imageProxy.toBitmap()
            val result =
                if (allowMultipleBarcodes) detectMultipleBarcodesRecursively(
                    bitmap,
                    imageProxy.imageInfo.rotationDegrees
                )
                else detectBarcodeRecursively(
                    bitmap,
                    imageProxy.imageInfo.rotationDegrees
                )
            Timber.d("end detect")
            // Rethrowing a failed Result sends it to the catch below, so scanner errors and
            // mapping errors share one failure emission. Duplicates are dropped by rawValue,
            // keeping the first. For example, the same code found by two preprocessors in multiple
            // mode appears once, and all barcodes with a null rawValue collapse into one.
            val barcodes = result.getOrThrow()
            _result.emit(
                DetectionResult(
                    detectedBarcodes = Result.success(
                        processBarcodes(
                            detectedBarcodes = barcodes.distinctBy { it.rawValue },
                            transformationMatrix = transformationMatrix
                        )
                    ),
                    timestamp = imageProxy.imageInfo.timestamp
                )
            )
        } catch (throwable: Throwable) {
            _result.emit(
                DetectionResult(
                    detectedBarcodes = Result.failure(throwable),
                    timestamp = imageProxy.imageInfo.timestamp
                )
            )
        } finally {
            imageProxy.close()
        }
    }

    // Applies the preprocessors one after another until one of them yields barcodes.
    private suspend fun detectBarcodeRecursively(
        prevBitmap: Bitmap,
        rotationDegrees: Int,
        bitmapPreprocessorIndex: Int = 0,
        prevResult: Result<List<Barcode>>? = null
    ): Result<List<Barcode>> {
        // Stops after the last preprocessor: with five entries, index 5 exceeds lastIndex 4. The
        // result is the failure from the final step if it threw; otherwise it is an empty success,
        // because a step that finds nothing passes null and so drops earlier errors.
        if (bitmapPreprocessorIndex > bitmapPreprocessors.lastIndex) {
            prevBitmap.recycle()
            return prevResult ?: Result.success(emptyList())
        }
        val bitmapPreprocessor = bitmapPreprocessors[bitmapPreprocessorIndex]
        // When true, the next step gets this step's input rather than its output, so a variant
        // judged unsuitable is not built upon.
        val resetOnError = bitmapPreprocessor.isDefectiveResult()
        val preprocessedBitmap = bitmapPreprocessor.preprocess(prevBitmap)
        val result: Result<List<Barcode>> = try {
            val detectedBarcodes = detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)
            if (detectedBarcodes.isNotEmpty()) Result.success(detectedBarcodes)
            else {
                // The next step is given a bitmap chosen as above, and a successful search stops
                // here without visiting later preprocessors.
                val nextBitmap = if (resetOnError) prevBitmap else preprocessedBitmap
                detectBarcodeRecursively(
                    prevBitmap = nextBitmap,
                    rotationDegrees = rotationDegrees,
                    bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                    prevResult = null
                )
            }
        } catch (e: Throwable) {
            val nextBitmap = if (resetOnError) prevBitmap else preprocessedBitmap
            detectBarcodeRecursively(
                prevBitmap = nextBitmap,
                rotationDegrees = rotationDegrees,
                bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                prevResult = Result.failure(e)
            )
        } finally {
            // Runs only after all deeper steps have returned, so the bitmaps stay valid for them.
            // When the preprocessor produced a new bitmap, both input and output are recycled;
            // when it returned its input, nothing is recycled at this level.
            if (prevBitmap != preprocessedBitmap) {
                prevBitmap.recycle()
                preprocessedBitmap.recycle()
            }
        }
        return result
    }

    // Collects the barcodes found with every preprocessor.
    private suspend fun detectMultipleBarcodesRecursively(
        prevBitmap: Bitmap,
        rotationDegrees: Int,
        bitmapPreprocessorIndex: Int = 0,
        detectedBarcodes: MutableList<Barcode> = mutableListOf(),
        errors: MutableList<Throwable> = mutableListOf()
    ): Result<List<Barcode>> {
        // Ends the chain. The result is a failure, carrying the last error, only when no step
        // found anything and at least one step threw. For example, if Grayscale throws and
        // Contrast finds two barcodes, the result is a success with two.
        if (bitmapPreprocessorIndex > bitmapPreprocessors.lastIndex) {
            prevBitmap.recycle()
            return if (errors.isNotEmpty() && detectedBarcodes.isEmpty()) Result.failure(
                errors.last()
            )
            else Result.success(detectedBarcodes)
        }
        val bitmapPreprocessor = bitmapPreprocessors[bitmapPreprocessorIndex]
        val preprocessedBitmap = bitmapPreprocessor.preprocess(prevBitmap)
        val result: Result<List<Barcode>> = try {
            val barcodes = detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees)
            detectedBarcodes.addAll(barcodes)
            // Unlike single mode, every preprocessor runs, and its barcodes are added to the
            // shared list whether or not earlier steps found any.
            val nextBitmap = if (bitmapPreprocessor.isDefectiveResult()) prevBitmap
            else preprocessedBitmap
            detectMultipleBarcodesRecursively(
                prevBitmap = nextBitmap,
                rotationDegrees = rotationDegrees,
                bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                detectedBarcodes = detectedBarcodes,
                errors = errors
            )
        } catch (e: Throwable) {
            errors.add(e)
            val nextBitmap = if (bitmapPreprocessor.isDefectiveResult()) prevBitmap
            else preprocessedBitmap
            detectMultipleBarcodesRecursively(
                prevBitmap = nextBitmap,
                rotationDegrees = rotationDegrees,
                bitmapPreprocessorIndex = bitmapPreprocessorIndex + 1,
                detectedBarcodes = detectedBarcodes,
                errors = errors
            )
        } finally {
            if (prevBitmap != preprocessedBitmap) {
                prevBitmap.recycle()
                preprocessedBitmap.recycle()
            }
        }
        return result
    }

    private suspend fun detectBarcodeParallel(
        bitmap: Bitmap,
        rotationDegrees: Int
    ): Result<List<Barcode>> = coroutineScope {
        val preprocessedBitmap = bitmapCullingPreprocessor?.preprocess(bitmap) ?: bitmap
        val result = CompletableDeferred<Result<List<Barcode>>>()
        val job = launch {
            result.complete(
                runCatching { detectBarcodesFromBitmap(preprocessedBitmap, rotationDegrees) }
            )
        }
        val resultAwait = result.await()
        job.cancelAndJoin()
        preprocessedBitmap.recycle()
        resultAwait
    }

    private suspend fun detectMultipleBarcodesParallel(
        bitmap: Bitmap,
        rotationDegrees: Int
    ): Result<List<Barcode>> = coroutineScope {
        val errors = mutableListOf<Throwable>()
        val preprocessedBitmap = bitmapCullingPreprocessor?.preprocess(bitmap) ?: bitmap
        val deferredBarcodes = bitmapPreprocessors.map { bitmapPreprocessor ->
            async {
                try {
                    detectBarcodesFromBitmap(
                        bitmapPreprocessor.preprocess(preprocessedBitmap),
                        rotationDegrees
                    )
                } catch (e: Throwable) {
                    errors.add(e)
                    emptyList()
                }
            }
        }
        val resultBarcodes = deferredBarcodes.awaitAll().flatten()
        preprocessedBitmap.recycle()
        if (errors.isNotEmpty() && resultBarcodes.isEmpty()) Result.failure(errors.last())
        else Result.success(resultBarcodes)
    }

    // Bridges ML Kit's Task to a suspend call. Reading completedTask.result throws for a failed
    // task, so runCatching turns a scanner error into an exceptional resume. suspendCoroutine does
    // not react to cancellation, so the caller waits until the task completes.
    internal suspend fun detectBarcodesFromBitmap(
        bitmap: Bitmap,
        rotationDegrees: Int
    ): List<Barcode> = suspendCoroutine { continuation ->
        try {
            val task = barcodeScanner.process(bitmap, rotationDegrees)
            task.addOnCompleteListener { completedTask ->
                continuation.resumeWith(runCatching { completedTask.result })
            }
        } catch (throwable: Throwable) {
            // Covers synchronous failures from process itself, wrapping them so they are told
            // apart from task failures.
            continuation.resumeWithException(
                RuntimeException("Failed to process the image", throwable)
            )
        }
    }

    // Maps each ML Kit bounding box into preview coordinates.
    private fun processBarcodes(
        detectedBarcodes: List<Barcode>,
        transformationMatrix: Matrix
    ): List<DetectedBarcode> {
        return detectedBarcodes.map { barcode ->
            val previewBoundingBox = barcode.boundingBox?.let {
                val resultRectF = RectF()
                // mapRect stores the axis-aligned bounds of the transformed box, so a rotation
                // still yields an upright rectangle. toInt truncates, so a left edge of 10.9
                // becomes 10.
                transformationMatrix.mapRect(resultRectF, RectF(it))
                Rect(
                    resultRectF.left.toInt(),
                    resultRectF.top.toInt(),
                    resultRectF.right.toInt(),
                    resultRectF.bottom.toInt()
                )
            }
            // A barcode without a box gets an empty Rect at (0, 0) rather than null.
            DetectedBarcode(
                barcode = barcode,
                previewBoundingBox = previewBoundingBox ?: Rect()
            )
        }
    }

    // Composes sensor to analysis buffer, then analysis buffer to the rotated ML Kit buffer.
    // Inverting that gives ML Kit buffer to sensor, and appending sensor to target gives a matrix
    // that takes ML Kit coordinates straight to the view.
    internal fun generateCoordinatesTransformationMatrix(imageProxy: ImageProxy): Matrix {
        val resultMatrix = Matrix()
        // Camera sensor to target
        val matrixSensorToTarget = matrixSensorToTarget
        // Camera sensor to analysis buffer
        val matrixSensorToAnalysis =
            Matrix(imageProxy.imageInfo.sensorToBufferTransformMatrix)
        // Analysis buffer to mlkit image buffer
        // Apply rotation degrees to analysis buffer size
        val imageRect = RectF(0f, 0f, imageProxy.width.toFloat(), imageProxy.height.toFloat())
        // ML Kit reports coordinates in the image after rotationDegrees is applied, so the buffer
        // rectangle is rotated to match.
        val mlkitBufferRect = TransformUtils.rotateRect(imageRect, imageProxy.imageInfo.rotationDegrees)
        val matrixAnalysisToMlKit = TransformUtils.getRectToRect(imageRect, mlkitBufferRect, imageProxy.imageInfo.rotationDegrees)
        // Camera sensor to mlkit image buffer (start coordinates at bitmap)
        matrixSensorToAnalysis.postConcat(matrixAnalysisToMlKit)
        // Normalized image buffer to sensor
        matrixSensorToAnalysis.invert(resultMatrix)
        // Normalized image buffer to target
        resultMatrix.postConcat(matrixSensorToTarget)
        // Computed on the camera executor before launch, so it matches the transform in effect
        // when the frame arrived.
        return resultMatrix
    }

    private suspend fun saveBitmapToFile(bitmap: Bitmap, filename: String) {
        val file = File(context.cacheDir.path, filename)
        if (!file.exists()) withContext(Dispatchers.IO) { file.createNewFile() }
        FileOutputStream(file).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            withContext(Dispatchers.IO) { fileOutputStream.close() }
        }
    }

    // previewBoundingBox is in the view coordinates given by updateTransform.
    data class DetectedBarcode(
        val barcode: Barcode,
        val previewBoundingBox: Rect
    )

    // timestamp is the frame's imageInfo.timestamp when emitted by detect, or wall-clock
    // milliseconds when emitted by ScannerExceptionHandler.
    data class DetectionResult(
        val detectedBarcodes: Result<List<DetectedBarcode>>,
        val timestamp: Long
    )
}
