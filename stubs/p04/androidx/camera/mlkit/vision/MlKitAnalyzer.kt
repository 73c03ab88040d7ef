// Replacement for androidx.camera:camera-mlkit-vision's MlKitAnalyzer (no registry here serves it): runs each ML Kit detector on a CameraX frame.
package androidx.camera.mlkit.vision

import android.graphics.Matrix
import android.graphics.RectF
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.TransformUtils
import androidx.core.util.Consumer
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Hands every frame to the detectors one after another and reports all their results at once, in
 * [targetCoordinateSystem] coordinates. A frame that arrives before CameraX has given the sensor to
 * target transform is skipped.
 */
class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result>,
) : ImageAnalysis.Analyzer {

    private var sensorToTarget: Matrix? = null

    override fun getTargetCoordinateSystem(): Int = targetCoordinateSystem

    override fun updateTransform(matrix: Matrix?) {
        sensorToTarget = matrix?.let { Matrix(it) }
    }

    override fun analyze(imageProxy: ImageProxy) {
        val analysisToTarget = Matrix()
        if (targetCoordinateSystem != COORDINATE_SYSTEM_ORIGINAL) {
            val sensorToTarget = sensorToTarget ?: run {
                imageProxy.close()
                return
            }
            val rotation = imageProxy.imageInfo.rotationDegrees
            val sensorToAnalysis = Matrix(imageProxy.imageInfo.sensorToBufferTransformMatrix)
            // ML Kit reports coordinates in the upright (rotated) buffer.
            val sourceRect = RectF(0f, 0f, imageProxy.width.toFloat(), imageProxy.height.toFloat())
            val bufferRect = TransformUtils.rotateRect(sourceRect, rotation)
            sensorToAnalysis.postConcat(TransformUtils.getRectToRect(sourceRect, bufferRect, rotation))
            sensorToAnalysis.invert(analysisToTarget)
            analysisToTarget.postConcat(sensorToTarget)
        }
        detect(imageProxy, 0, analysisToTarget, HashMap(), HashMap())
    }

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    private fun detect(
        imageProxy: ImageProxy,
        index: Int,
        analysisToTarget: Matrix,
        values: MutableMap<Detector<*>, Any?>,
        errors: MutableMap<Detector<*>, Throwable>,
    ) {
        val image = imageProxy.image
        if (index >= detectors.size || image == null) {
            imageProxy.close()
            consumer.accept(Result(values, imageProxy.imageInfo.timestamp, errors))
            return
        }
        val detector = detectors[index]
        detector.process(image, imageProxy.imageInfo.rotationDegrees, analysisToTarget)
            .addOnCompleteListener(executor) { task ->
                when {
                    task.isCanceled -> errors[detector] = CancellationException("The task is canceled.")
                    task.isSuccessful -> values[detector] = task.result
                    else -> task.exception?.let { errors[detector] = it }
                }
                detect(imageProxy, index + 1, analysisToTarget, values, errors)
            }
    }

    /** The results of one frame: a value or an error per detector, and the frame's timestamp. */
    class Result(
        private val values: Map<Detector<*>, Any?>,
        val timestamp: Long,
        private val errors: Map<Detector<*>, Throwable>,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?

        fun getThrowable(detector: Detector<*>): Throwable? = errors[detector]
    }
}
