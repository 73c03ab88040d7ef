/*
 * Builds a SealActionPhoto from an acceptance Photo, copying the MIME type and data unchanged, the
 * inverse of PhotoMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Photo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto

internal object SealActionPhotoMapper {
    /**
     * orEmpty turns a null name into an empty string, so the result always carries a non-null
     * name.
     */
    operator fun invoke(entity: Photo) =
        SealActionPhoto(
            mimeType = entity.mimeType,
            name = entity.name.orEmpty(),
            data = entity.data,
        )
}
