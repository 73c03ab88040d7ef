/*
 * Gives Compose an Android camera controller state and picks a CameraX aspect ratio strategy from
 * the screen shape. rememberCameraControllerState wraps a LifecycleCameraController built from the
 * current context and keeps each use case registered as an observer while it stays in composition.
 * The closer of 16:9 and 4:3 becomes a fallback-to-auto strategy, and toCameraState maps CameraX
 * state types onto CameraDeviceState.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.una.kmp.core.ui.camera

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
import ru.x5.una.kmp.core.ui.camera.usecase.CameraUseCase

@Composable
actual fun rememberCameraControllerState(lens: CameraLens, useCases: List<CameraUseCase>): CameraControllerState {
    val context = LocalContext.current
    // remember has no keys, so the state and its controller are built once per entry into
    // composition, and later lens or useCases arguments do not rebuild them.
    val state = remember { AndroidCameraControllerState(LifecycleCameraController(context), useCases, lens) }

    // Keyed on useCases, so a new list first removes the old observers in onDispose and then adds
    // the new ones.
    DisposableEffect(state, useCases) {
        useCases.forEach { state.addObserver(it) }
        onDispose {
            useCases.forEach { state.removeObserver(it) }
        }
    }

    return state
}

/**
 * Returns a [AspectRatioStrategy] for the current screen ratio.
 * If the screen ratio is closer to 4/3, return [AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY].
 * If the screen ratio is closer to 16/9, return [AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY].
 */
@Composable
fun rememberPreferredAspectRatioStrategy(): AspectRatioStrategy {
    val aspectRatio = getPreferredAspectRatio()
    return if (aspectRatio == AspectRatio.RATIO_16_9) {
        AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
    } else {
        AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
    }
}

@Composable
private fun getPreferredAspectRatio(): Int {
    val config = LocalConfiguration.current
    // Portrait divides height by width and other orientations divide width by height; for example,
    // portrait 411 dp wide by 891 dp high gives 2.17, which is 0.39 from 16:9 and 0.83 from 4:3,
    // so 16:9 wins.
    val currentRatio = if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        config.screenHeightDp.toFloat() / config.screenWidthDp.toFloat()
    } else {
        config.screenWidthDp.toFloat() / config.screenHeightDp.toFloat()
    }
    val AspectRatio_16_9 = 16f / 9f
    val AspectRatio_4_3 = 4f / 3f
    val diff_4_by_3 = abs(AspectRatio_4_3 - currentRatio)
    val diff_16_by_9 = abs(AspectRatio_16_9 - currentRatio)
    // The comparison is strict, so a tie, or a zero width or height, ends at 4:3.
    return if (diff_16_by_9 < diff_4_by_3) {
        AspectRatio.RATIO_16_9
    } else {
        AspectRatio.RATIO_4_3
    }
}

internal fun CameraState.Type.toCameraState(): CameraDeviceState = when (this) {
    CameraState.Type.PENDING_OPEN -> CameraDeviceState.PENDING
    CameraState.Type.OPENING -> CameraDeviceState.OPENING
    CameraState.Type.OPEN -> CameraDeviceState.OPEN
    CameraState.Type.CLOSING -> CameraDeviceState.CLOSING
    CameraState.Type.CLOSED -> CameraDeviceState.CLOSED
}
