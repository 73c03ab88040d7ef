/*
 * Exposes photo upload as one callable step over the repository, so callers depend on the use
 * case.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.domain.usecase

import ru.x5.dalnetra.taskManager.features.photoLoader.domain.model.PhotoLoaderUploadResult
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.repository.PhotoLoaderRepository

class UploadPhotosUseCase(private val repository: PhotoLoaderRepository) {

    /**
     * The operator lets callers write useCase(photos, flag); arguments go straight to the
     * repository, and its result or exception comes back as is.
     */
    suspend operator fun invoke(photos: List<String>, isV2Version: Boolean): PhotoLoaderUploadResult {
        return repository.uploadPhotos(photos, isV2Version)
    }
}
