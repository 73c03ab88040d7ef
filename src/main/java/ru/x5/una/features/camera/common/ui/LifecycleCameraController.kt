/*
 * Creates a lifecycle-aware CameraX controller once and keeps it across recompositions.
 */
package ru.x5.una.features.camera.common.ui

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberCameraController(): LifecycleCameraController {
    val context = LocalContext.current
    // With no keys, a later context change does not rebuild the controller.
    return remember {
        LifecycleCameraController(context)
    }
}
