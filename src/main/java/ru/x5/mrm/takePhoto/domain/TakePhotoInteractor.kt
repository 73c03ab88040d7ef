/*
 * Passes photo processing and deletion for a file path straight to TakePhotoRepository, adding no
 * logic; both calls suspend.
 */
package ru.x5.mrm.takePhoto.domain

import ru.x5.mrm.takePhoto.data.TakePhotoRepository

class TakePhotoInteractor(
    private val takePhotoRepository: TakePhotoRepository
) {

    suspend fun processPhoto(photoPath: String) {
        takePhotoRepository.processPhoto(photoPath)
    }

    suspend fun deletePhoto(photoPath: String) {
        takePhotoRepository.deletePhoto(photoPath)
    }
}
