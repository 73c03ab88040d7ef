/*
 * Passes the given photo paths to the repository's sendPhotos with a fixed supplies type and
 * returns the repository's string result unchanged.
 */
package ru.x5.mrm.sendPhoto.domain

import ru.x5.mrm.sendPhoto.data.PhotoRepository

private const val PHOTOS_TYPE = "supplies"

class SendPhotoUseCase(private val photoRepository: PhotoRepository) {
    suspend operator fun invoke(photos: List<String>): String =
        photoRepository.sendPhotos(type = PHOTOS_TYPE, photoPaths = photos)
}
