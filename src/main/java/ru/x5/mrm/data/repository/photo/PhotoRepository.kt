package ru.x5.mrm.data.repository.photo

import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto
import ru.x5.mrm.data.repository.photo.model.DataPhotoResult

/**
 * Repository to manage photos.
 */
interface PhotoRepository {

    /**
     * Send [photos] to server.
     * @param actionType  type of action for which photos are sent.
     * @param photos      list of photos.
     */
    suspend fun sendPhotos(actionType: String, photos: List<DataSealActionPhoto>): DataPhotoResult
}
