/*
 * Builds the playground camera screen by handing one camera controller to a full-size camera view
 * and drawing stub status and navigation bars over it. Every camera callback only writes a Timber
 * log line. Box draws its children in order, so the bars are layered above the preview.
 */
package ru.x5.una.playground.presentation.camera

import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.features.camera.common.ui.CameraContent
import ru.x5.una.features.camera.common.ui.rememberCameraController
import ru.x5.una.ui.components.appBar.stub.UnaStubStatusBar
import ru.x5.una.ui.components.appBar.stub.UnaStubSystemNavBar
import ru.x5.una.ui.theme.UnaTheme

import timber.log.Timber

@Composable
internal fun ScreenContent() {
    // This is the only controller ScreenContent creates, and it goes straight to CameraContent
    // with no further setup here.
    val controller: LifecycleCameraController = rememberCameraController()

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only onCameraError logs at error level, using the error's message; the other callbacks
        // log at debug level, and state changes log the state's name.
        CameraContent(
            cameraController = controller,
            modifier = Modifier.fillMaxSize(),
            onCameraSetup = {
                Timber.d("camera setup")
            },
            onCameraInitialized = {
                Timber.d("camera initialized")
            },
            onCameraStateChange = {
                Timber.d("camera state [${it.name}]")
            },
            onCameraDispose = {
                Timber.d("camera dispose")
            },
            onCameraError = {
                Timber.e("camera error [${it.message}]")
            },
            onCameraPreviewCreated = {
                Timber.d("camera preview created")
            }
        )

        // Drawn after CameraContent, so it sits on top of the preview at top center, tinted with
        // blackOverlay64; the color and flag are passed by position.
        UnaStubStatusBar(
            modifier = Modifier.align(Alignment.TopCenter),
            UnaTheme.colors.blackOverlay64,
            false
        )

        // Last child of the Box, so it is drawn above both the preview and the status bar, with no
        // alignment set here.
        UnaStubSystemNavBar()
    }
}
