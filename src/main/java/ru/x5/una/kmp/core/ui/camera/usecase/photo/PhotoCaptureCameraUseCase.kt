/*
 * Camera use case contract that adds a suspending photo capture returning a string.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.photo

import ru.x5.una.kmp.core.ui.camera.usecase.CameraUseCase

interface PhotoCaptureCameraUseCase : CameraUseCase {
    suspend fun takePhoto(): String
}
