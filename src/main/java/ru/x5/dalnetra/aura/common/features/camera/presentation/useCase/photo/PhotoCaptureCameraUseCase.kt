/*
 * Camera use case contract that adds a suspending capture returning a PhotoCaptureCameraResult
 * instead of throwing.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo

import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.CameraUseCase

interface PhotoCaptureCameraUseCase: CameraUseCase {
    suspend fun takePhoto(): PhotoCaptureCameraResult
}
