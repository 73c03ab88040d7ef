/*
 * Outcome of a photo capture: a saved file path, or an error with an optional message.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo

sealed interface PhotoCaptureCameraResult {
    data class Error(val message: String? = null): PhotoCaptureCameraResult
    data class PhotoCaptured(val path: String): PhotoCaptureCameraResult
}
