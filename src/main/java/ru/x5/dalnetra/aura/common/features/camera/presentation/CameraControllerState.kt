/*
 * Defines the camera controller contract used by Compose code. Lens, flash mode, flashlight
 * availability and torch status are read as Compose State, so readers recompose when they change,
 * and the methods change them. Observers are added and removed in pairs, and nativeController
 * exposes the CameraX controller underneath.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.BackLensFlashMode
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraObserver

interface CameraControllerState {

    val selectedLens: State<CameraLens>

    val isLensFlipAvailable: Boolean

    val backLensFlashMode: State<BackLensFlashMode>

    val isBackLensFlashlightAvailable: State<Boolean>

    val isBackLensTorchEnabled: State<Boolean>

    fun switchCameraLens(): Boolean

    fun addObserver(observer: CameraObserver)

    fun removeObserver(observer: CameraObserver)

    val nativeController: LifecycleCameraController

    fun setBackLensFlashlightMode(flashMode: BackLensFlashMode)

    fun toggleBackLensFlashMode()

    fun toggleBackLensFlashlightTorchEnabled()

    fun setZoom(zoom: Float)

    @Composable
    fun Preview(modifier: Modifier)
}
