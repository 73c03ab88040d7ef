/*
 * Sets the torch to the current flash state; if the controller has no camera control yet, nothing
 * happens.
 */
package ru.x5.una.features.scan.camera

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.State

internal class TorchEffect(private val cameraController: LifecycleCameraController, private val flashEnabled: State<Boolean>) {
    suspend fun enableTorch() {
        cameraController.cameraControl?.enableTorch(flashEnabled.value)
    }
}
