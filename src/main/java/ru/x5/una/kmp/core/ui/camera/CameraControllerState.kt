/*
 * Defines the camera controller contract for Compose: the wrapped CameraX
 * LifecycleCameraController, lens and flashlight availability, a composable preview, zoom and
 * flashlight control, and registration of camera observers.
 */
package ru.x5.una.kmp.core.ui.camera

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface CameraControllerState {

    val nativeController: LifecycleCameraController

    val isLensFlipAvailable: Boolean

    val isFlashlightAvailable: Boolean

    fun setLens(lens: CameraLens): Boolean

    @Composable
    fun Preview(modifier: Modifier)

    fun setZoom(zoom: Float)

    fun setFlashlightEnabled(enabled: Boolean)

    fun addObserver(observer: CameraObserver)

    fun removeObserver(observer: CameraObserver)
}
