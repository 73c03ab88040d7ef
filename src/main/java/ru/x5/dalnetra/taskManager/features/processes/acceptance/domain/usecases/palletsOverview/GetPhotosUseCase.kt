/*
 * Resolves a list of photo paths into Photo objects through the photo repository and returns the
 * list it produces.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Photo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PhotoRepository

@Deprecated("")
class GetPhotosUseCase(
    private val repository: PhotoRepository
) {

    /**
     * An empty path list is passed through as is, and the repository decides what comes back.
     */
    suspend operator fun invoke(photoPaths: List<String>): List<Photo> =
        repository.getPhotos(photoPaths)
}
