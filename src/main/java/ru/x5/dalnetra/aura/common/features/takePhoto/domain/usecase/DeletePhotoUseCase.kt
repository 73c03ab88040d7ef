/*
 * Wraps PhotoRepository.deletePhoto so callers can invoke the use case like a function with a
 * photo path.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.domain.usecase

import ru.x5.dalnetra.aura.common.features.takePhoto.domain.repository.PhotoRepository

@Deprecated("")
class DeletePhotoUseCase constructor(private val repository: PhotoRepository) {

    suspend operator fun invoke(path: String) = repository.deletePhoto(path)

}
