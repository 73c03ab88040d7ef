/*
 * Takes one JPEG photo through a CameraX LifecycleCameraController and suspends until CameraX
 * reports that the file was saved or that saving failed. setup must run first to hand over the
 * controller from a CameraControllerState. takePhoto then writes a UUID-named file in the app's
 * private files directory, mirrors it for the front camera, and resumes the coroutine with either
 * the file path or an error result. Save callbacks run on a single-thread executor that the
 * instance owns.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.x5.dalnetra.aura.common.features.camera.presentation.CameraControllerState

class AndroidPhotoCaptureCameraUseCase(private val context: Context) : PhotoCaptureCameraUseCase {
    private var cameraController: LifecycleCameraController? = null
    private var cameraControllerState: CameraControllerState? = null
    /**
     * One executor per instance, reused for the callbacks of every capture.
     */
    private val captureExecutor = Executors.newSingleThreadExecutor()
    override suspend fun takePhoto(): PhotoCaptureCameraResult {
        // The continuation is resumed once: by onImageSaved, by onError, or by the catch block
        // (for example when setup has not run and the !! below throws).
        return suspendCoroutine { cont ->
            try {
                val metadata = ImageCapture.Metadata()
                // Mirror the saved image when shooting with the front camera
                metadata.isReversedHorizontal = cameraController?.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                val file = File(context.filesDir, "${UUID.randomUUID()}.jpeg")
                val outputOptions =
                    ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata)
                        .build()
                cameraController!!.takePicture(outputOptions,
                    captureExecutor,

                    object : ImageCapture.OnImageSavedCallback {
                        // Runs on the shared single-thread executor, not the caller's thread.
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // The returned path comes from the File built before capture, not from
                            // outputFileResults.
                            val path = file.path
                            cont.resume(PhotoCaptureCameraResult.PhotoCaptured(path))
                        }

                        override fun onError(exception: ImageCaptureException) {
                            // The exception message may be null and is passed into Error
                            // unchanged.
                            cont.resume(PhotoCaptureCameraResult.Error(exception.message))
                        }
                    })
            } catch (e: Throwable) {
                cont.resume(PhotoCaptureCameraResult.Error())
            }
        }
    }

    /**
     * Must be called before takePhoto; a later call replaces the controller used by subsequent
     * captures.
     */
    override fun setup(controllerState: CameraControllerState) {
        cameraController = controllerState.nativeController
        cameraControllerState = controllerState
    }

    override fun release(controllerState: CameraControllerState) {

    }
}
