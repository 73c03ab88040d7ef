/*
 * A callable wrapper that passes a photo path to PhotoRepository.processPhoto, which watermarks
 * and then compresses it.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.domain.usecase

import ru.x5.dalnetra.aura.common.features.takePhoto.domain.repository.PhotoRepository

@Deprecated("")
class ProcessPhotoUseCase constructor(private val repository: PhotoRepository) {

    suspend operator fun invoke(path: String) = repository.processPhoto(path)

}
