/*
 * Takes a photo through the camera use case and turns the result into an intent posted to the
 * take-photo component.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo.PhotoCaptureCameraResult
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo.PhotoCaptureCameraUseCase

/**
 * Съёмка фото и отправка результата в компонент
 */
internal class TakePhotoCaptureIntentSender(
    private val photoCaptureCameraUseCase: PhotoCaptureCameraUseCase,
    private val thisContent: TakePhotoComponent,
) {
    suspend operator fun invoke() {
        val photoCaptureResult = photoCaptureCameraUseCase.takePhoto()
        // The when covers both result kinds: an error becomes PhotoTakenError with its message,
        // and a capture becomes PhotoTaken with its path.
        val intent = when (photoCaptureResult) {
            is PhotoCaptureCameraResult.Error -> {
                TakePhotoComponent.Intent.PhotoTakenError(photoCaptureResult.message)
            }

            is PhotoCaptureCameraResult.PhotoCaptured -> {
                TakePhotoComponent.Intent.PhotoTaken(photoCaptureResult.path)
            }
        }
        // Runs only after the suspending capture returns, so each call posts one intent.
        thisContent.postIntent(intent)
    }
}
