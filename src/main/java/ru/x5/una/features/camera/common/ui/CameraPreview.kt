/*
 * Hosts a CameraX PreviewView inside Compose, binds it to the given controller and sets the
 * preview aspect ratio from the screen shape. The ratio strategy is recomputed on every
 * composition, but the factory runs only when the view is created, so the controller gets it once
 * per view.
 */
package ru.x5.una.features.camera.common.ui

import android.view.ViewGroup
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CameraPreview(
    cameraController: CameraController,
    modifier: Modifier = Modifier,
    onCreatedPreview: PreviewView.() -> Unit
) {
    val preferredAspectRatio = getPreferredAspectRatioStrategy()

    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                // PERFORMANCE lets CameraX use a SurfaceView where the device supports it.
                setImplementationMode(PreviewView.ImplementationMode.PERFORMANCE)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // FILL_CENTER crops the stream to fill the view without distorting it.
                this.scaleType = PreviewView.ScaleType.FILL_CENTER
                this.controller = cameraController

                cameraController.previewResolutionSelector = ResolutionSelector.Builder()
                    .setAspectRatioStrategy(preferredAspectRatio)
                    .build()

                // Runs last, so the caller's block gets a view that is fully set up and bound to
                // the controller.
                onCreatedPreview(this)
            }
        },
        modifier = modifier
    )
}
