/*
 * Compose helpers for a CameraX preview: a controller that persists across recompositions, an
 * aspect ratio chosen by comparing the screen's long-to-short side ratio with 4:3 and 16:9, and a
 * composable that hosts a PreviewView bound to a given controller. The controller from
 * rememberCameraController can be passed to Camera, and the ratio is returned as an AspectRatio
 * constant for the caller to apply.
 */
package ru.x5.mrm.composeUiComponents.camera

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.MeteringPointFactory
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.math.abs

@Composable
fun rememberCameraController(): LifecycleCameraController {
    val context = LocalContext.current
    // Because this remember has no keys, one controller instance is kept across recompositions,
    // and a later change of LocalContext does not replace it.
    return remember { LifecycleCameraController(context) }
}

/**
 * @return AspectRatio.RATIO_4_3 or AspectRatio.RATIO_16_9
 * */
@Composable
fun getPreferredAspectRatio(): Int {
    val configuration = LocalConfiguration.current
    // Keyed on orientation and screen size, so a later configuration change recomputes it.
    // Example: portrait 360x800 dp gives 2.22, which
    // is 0.44 from 16:9 and 0.89 from 4:3, so 16:9 is chosen.
    return remember(
        configuration.orientation,
        configuration.screenWidthDp,
        configuration.screenHeightDp
    ) {
        val orientation = configuration.orientation
        // Dividing the long side by the short side keeps the ratio at or above 1 in either
        // orientation, so it compares directly with 4/3 and 16/9.
        val screenRatio = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                configuration.screenHeightDp / configuration.screenWidthDp.toFloat()
            }
            else -> {
                configuration.screenWidthDp / configuration.screenHeightDp.toFloat()
            }
        }

        // distance to (4:3) and (16:9)
        val diff43 = abs(4 / 3f - screenRatio)
        val diff169 = abs(16 / 9f - screenRatio)

        // Equal distances fall to 4:3.
        if (diff169 < diff43) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
    }
}

@Composable
fun Camera(
    cameraController: CameraController,
    modifier: Modifier = Modifier,
    onMeteringPointFactory: ((MeteringPointFactory) -> Unit)? = null
) {
    AndroidView(
        factory = { ctx: Context ->
            PreviewView(ctx).apply {
                // COMPATIBLE renders the preview through a TextureView rather than a SurfaceView.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = PreviewView.ScaleType.FILL_CENTER
                controller = cameraController
                // The factory runs only when the view is created, so the callback receives the
                // factory once, and a new lambda passed later is not called.
                onMeteringPointFactory?.let { it(meteringPointFactory) }
            }
        },
        modifier = modifier
    )
}
