/*
 * Shows a CameraX preview in Compose and ties the controller's bind and unbind cycle to this
 * composable's time in composition. On entry it unbinds, runs the setup callback, waits briefly,
 * binds to the current lifecycle owner and, once the controller's initialization future completes,
 * starts observing camera state on the main thread. Each state update becomes either an error
 * callback carrying an app exception type or a state-change callback, and the first OPEN state
 * fades the preview in from fully transparent. On disposal it reports disposal, detaches the
 * observer and unbinds.
 */
package ru.x5.una.features.camera.common.ui

import androidx.camera.core.CameraState
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.una.errors.types.CameraException

/**
 * Milliseconds waited between running the setup callback and binding the controller.
 */
private const val CAMERA_START_DELAY = 200L

@Composable
fun CameraContent(
    cameraController: LifecycleCameraController,
    modifier: Modifier = Modifier,
    onCameraSetup: () -> Unit,
    onCameraInitialized: () -> Unit,
    onCameraStateChange: (CameraState.Type) -> Unit,
    onCameraDispose: () -> Unit,
    onCameraError: (Throwable) -> Unit,
    onCameraPreviewCreated: (PreviewView) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Starts false so the preview stays invisible until the camera reports OPEN; nothing here sets
    // it back to false.
    var showCameraPreview by remember { mutableStateOf(false) }
    val cameraAlpha by animateFloatAsState(
        targetValue = if (showCameraPreview) 1f else 0f,
        label = "cameraPreviewAlphaAnimation",
    )

    // The effect and the observer are created only once, so these holders let them call the
    // lambdas from the latest recomposition rather than the first.
    val currentCameraSetup by rememberUpdatedState(onCameraSetup)
    val currentCameraInitialized by rememberUpdatedState(onCameraInitialized)
    val currentCameraStateChange by rememberUpdatedState(onCameraStateChange)
    val currentCameraDispose by rememberUpdatedState(onCameraDispose)
    val currentCameraError by rememberUpdatedState(onCameraError)
    val currentCameraPreviewCreated by rememberUpdatedState(onCameraPreviewCreated)

    // Remembered so that observe and removeObserver receive the same instance; a fresh observer on
    // each recomposition would leave the registered one attached.
    val cameraStateObserver = remember {
        Observer<CameraState> { state ->
            when {
                // Errors are checked before the type, so a state that carries an error reports
                // only the error and neither reveals the preview nor sends a state change.
                state.error != null -> {
                    // Map the CameraX error code to the app's camera exception type
                    val exception = when (state.error!!.code) {
                        CameraState.ERROR_MAX_CAMERAS_IN_USE ->
                            CameraException.MaxCamerasInUseException(state.error!!.cause)

                        CameraState.ERROR_CAMERA_IN_USE ->
                            CameraException.CameraInUseException(state.error!!.cause)

                        CameraState.ERROR_OTHER_RECOVERABLE_ERROR ->
                            CameraException.OtherRecoverableException(state.error!!.cause)

                        CameraState.ERROR_STREAM_CONFIG ->
                            CameraException.StreamConfigException(state.error!!.cause)

                        CameraState.ERROR_CAMERA_DISABLED ->
                            CameraException.CameraDisabledException(state.error!!.cause)

                        CameraState.ERROR_CAMERA_FATAL_ERROR ->
                            CameraException.CameraFatalException(state.error!!.cause)

                        CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED ->
                            CameraException.DoNotDisturbModeEnabledException(state.error!!.cause)

                        else -> CameraException.UnknownException(state.error!!.cause)
                    }
                    currentCameraError(exception)
                }

                state.type == CameraState.Type.OPEN -> {
                    showCameraPreview = true
                    currentCameraStateChange(CameraState.Type.OPEN)
                }

                else -> currentCameraStateChange(state.type)
            }
        }
    }

    // Keyed on Unit, so binding happens once per entry into composition and is not repeated when
    // the controller or lifecycle owner changes.
    DisposableEffect(Unit) {
        scope.launch {
            // Clears any earlier binding of the controller before setup and rebinding.
            cameraController.unbind()
            currentCameraSetup()
            delay(CAMERA_START_DELAY)
            cameraController.bindToLifecycle(lifecycleOwner)
            // LiveData observation must start on the main thread, hence the main executor; if
            // cameraInfo is null at that point, no observer is attached.
            cameraController.initializationFuture.addListener(
                {
                    currentCameraInitialized()
                    cameraController.cameraInfo
                        ?.cameraState
                        ?.observe(lifecycleOwner, cameraStateObserver)
                },
                ContextCompat.getMainExecutor(context),
            )
        }

        onDispose {
            currentCameraDispose()
            cameraController.cameraInfo?.cameraState?.removeObserver(cameraStateObserver)
            cameraController.unbind()
        }
    }

    // A remembered wrapper keeps one lambda reference across recompositions while still forwarding
    // to the newest callback.
    val stableOnPreviewCreated = remember { { view: PreviewView -> currentCameraPreviewCreated(view) } }

    CameraPreview(
        cameraController = cameraController,
        modifier = modifier.alpha(cameraAlpha),
        onCreatedPreview = stableOnPreviewCreated,
    )
}
