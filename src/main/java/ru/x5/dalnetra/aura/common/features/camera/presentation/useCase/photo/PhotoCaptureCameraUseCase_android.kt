/*
 * Compose helper that creates the Android photo use case once and keeps it across recompositions;
 * it keeps the context from first composition even if LocalContext changes.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberPhotoCaptureCameraUseCase(): PhotoCaptureCameraUseCase {
    val context = LocalContext.current
    return remember { AndroidPhotoCaptureCameraUseCase(context) }
}
