/*
 * Android actual that remembers one photo-capture use case per composition.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.una.kmp.core.ui.camera.usecase.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
actual fun rememberPhotoCaptureCameraUseCase(
    onPhotoCaptured: () -> Unit
): PhotoCaptureCameraUseCase = remember {
    AndroidPhotoCaptureCameraUseCase(
        onPhotoCaptured = onPhotoCaptured,
    )
}
