// Replacement for androidx.camera:camera-mlkit-vision (no registry serves it): runs ML Kit detectors on CameraX frames.
package androidx.camera.mlkit.vision

import android.graphics.Matrix
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.Executor

/**
 * Runs each detector on a frame in turn and hands all their results to [consumer] on [executor];
 * the frame is closed once the last detector has finished.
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
        sensorToTarget = matrix?.let(::Matrix)
    }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage == null) {
            image.close()
            return
        }
        val rotation = image.imageInfo.rotationDegrees
        // Buffer coordinates go back to sensor coordinates, then to the target (view) ones.
        val transform = sensorToTarget
            ?.takeIf { targetCoordinateSystem != ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL }
            ?.let { target ->
                Matrix(image.imageInfo.sensorToBufferTransformMatrix).apply {
                    invert(this)
                    postConcat(target)
                }
            }
        val values = HashMap<Detector<*>, Any?>()
        val throwables = HashMap<Detector<*>, Throwable>()

        fun detect(index: Int) {
            if (index == detectors.size) {
                image.close()
                consumer.accept(Result(values, throwables, image.imageInfo.timestamp))
                return
            }
            val detector = detectors[index]
            val task = if (transform != null) {
                detector.process(mediaImage, rotation, transform)
            } else {
                detector.process(mediaImage, rotation)
            }
            task.addOnCompleteListener(executor) { completed ->
                if (completed.isSuccessful) {
                    values[detector] = completed.result
                } else {
                    throwables[detector] = completed.exception ?: IllegalStateException("Detection failed")
                }
                detect(index + 1)
            }
        }
        detect(0)
    }

    /**
     * The outcome of every detector for one frame.
     */
    class Result(
        private val values: Map<Detector<*>, Any?>,
        private val throwables: Map<Detector<*>, Throwable>,
        val timestamp: Long,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?

        fun getThrowable(detector: Detector<*>): Throwable? = throwables[detector]
    }
}
