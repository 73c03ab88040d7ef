/*
 * Android implementation of the photo-capture camera use case, built with a callback for captured
 * photos. Setup and release do nothing, and the camera-state and error hooks defer to the
 * interface's own behaviour. takePhoto prepares capture metadata from the held camera controller.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.photo

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import ru.x5.una.kmp.core.errors.types.CameraException
import ru.x5.una.kmp.core.ui.camera.CameraControllerState
import ru.x5.una.kmp.core.ui.camera.CameraDeviceState

class AndroidPhotoCaptureCameraUseCase(
    private val onPhotoCaptured: () -> Unit,
): PhotoCaptureCameraUseCase {

    /**
     * Stays null unless assigned, and a null controller makes the front-camera check in takePhoto
     * false.
     */
    private var cameraController: CameraController? = null

    override fun setup(controllerState: CameraControllerState) {
    }

    override fun release(controllerState: CameraControllerState) {

    }

    override fun onCameraStateChange(state: CameraDeviceState) {
        super.onCameraStateChange(state)
    }

    override fun onError(error: CameraException) {
        super.onError(error)
    }

    override suspend fun takePhoto(): String {
        val metadata = ImageCapture.Metadata()

        // Mirroring is set only when the selector equals the default front camera, so a back
        // camera, a custom selector or a null controller all leave the image unmirrored.
        metadata.isReversedHorizontal = cameraController?.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA

        return ""
    }
}
