/*
 * Creates the Compose-side Android camera controller state and chooses a preview aspect ratio from
 * the screen's shape. The given use cases are attached as observers while the controller stays in
 * composition and are detached when it leaves. A mapping also turns CameraX state types into
 * CameraDeviceState values.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation

import android.content.res.Configuration
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraState
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.math.abs
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraDeviceState
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.CameraUseCase

@Composable
fun rememberCameraControllerState(
    lens: CameraLens,
    useCases: List<CameraUseCase> = emptyList()
): CameraControllerState {
    val context = LocalContext.current

    // remember has no keys, so a later lens or useCases change does not rebuild the controller;
    // only the observer effect below follows useCases.
    val cameraController = remember { AndroidCameraControllerState(LifecycleCameraController(context), useCases, lens) }

    // Keyed on useCases, so a new list first runs onDispose for the old observers and then adds
    // the new ones.
    DisposableEffect(cameraController, useCases) {
        useCases.forEach { useCase -> cameraController.addObserver(useCase) }
        onDispose { useCases.forEach { useCase -> cameraController.removeObserver(useCase) } }
    }

    return cameraController
}

@Composable
fun rememberPreferredAspectRatioStrategy(): AspectRatioStrategy {
    // Both strategies fall back to automatic selection when the preferred ratio is not available.
    return when (getPreferredAspectRatio()) {
        AspectRatio.RATIO_16_9 -> AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
        else -> AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
    }
}

// Picks whichever of 4:3 and 16:9 is closer to the screen's own ratio.
@Composable
private fun getPreferredAspectRatio(): Int {
    val configuration = LocalConfiguration.current

    // Example: portrait 360 wide by 800 high gives 800/360 ≈ 2.22; a zero divisor yields Infinity
    // or NaN, which ends in 4:3.
    val screenRatio = when (configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> configuration.screenHeightDp.toFloat() / configuration.screenWidthDp
        else -> configuration.screenWidthDp.toFloat() / configuration.screenHeightDp
    }

    val diff43 = abs(4f / 3 - screenRatio)
    val diff169 = abs(16f / 9 - screenRatio)
    // For 2.22, the gap to 16:9 is 0.44 and to 4:3 is 0.89, so 16:9 wins; ties go to 4:3.
    val ratio = when {
        diff169 < diff43 -> AspectRatio.RATIO_16_9
        else -> AspectRatio.RATIO_4_3
    }
    return ratio
}

internal fun CameraState.Type.toCameraState() = when (this) {
    CameraState.Type.PENDING_OPEN -> CameraDeviceState.PENDING
    CameraState.Type.OPENING -> CameraDeviceState.OPENING
    CameraState.Type.OPEN -> CameraDeviceState.OPEN
    CameraState.Type.CLOSING -> CameraDeviceState.CLOSING
    CameraState.Type.CLOSED -> CameraDeviceState.CLOSED
}
