/*
 * Sends seal action photos for a given action type through the photo repository and returns the
 * reply's message as a PhotoResult.
 */
package ru.x5.mrm.sealing.domain.photo

import ru.x5.mrm.data.repository.photo.PhotoRepository
import ru.x5.mrm.sealing.domain.mapper.SealActionPhotoToDataSealActionPhotoMapper
import ru.x5.mrm.sealing.domain.model.SealActionPhoto
import ru.x5.mrm.sealing.domain.photo.model.PhotoResult

class SealPhotoInteractor(
    private val repository: PhotoRepository
) {

    /**
     * Each domain photo is mapped to its data model before the repository call.
     */
    suspend fun sendPhotos(actionType: String, photos: List<SealActionPhoto>) =
        repository.sendPhotos(actionType, photos.map(SealActionPhotoToDataSealActionPhotoMapper))
            .run { PhotoResult(message) }

}
