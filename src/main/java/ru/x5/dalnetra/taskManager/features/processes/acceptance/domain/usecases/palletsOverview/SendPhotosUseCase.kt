/*
 * Uploads a list of photos through the photo repository, together with a fixed type value, a
 * pallet number and dcName.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Photo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PhotoRepository

/**
 * Type value that the upload call sends to the repository.
 */
private const val PHOTOS_TYPE = "supplies"

@Deprecated("")
class SendPhotosUseCase(
    private val repository: PhotoRepository
) {

    suspend operator fun invoke(
        type: String = PHOTOS_TYPE,
        dcName: String?,
        palletNumber: String?,
        photos: List<Photo>
    ) {
        // Arguments reach the repository as palletNumber then dcName, the reverse of this
        // function's parameter order, so named arguments help when changing either side.
        repository.sendPhotos(PHOTOS_TYPE, palletNumber, dcName, photos)
    }
}
