/*
 * Converts a SealActionPhoto into the acceptance module's Photo by copying its MIME type, name and
 * data field for field. SealActionPhotoMapper does the reverse conversion.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Photo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto

internal object PhotoMapper {
    operator fun invoke(sealActionPhoto: SealActionPhoto) =
        Photo(
            mimeType = sealActionPhoto.mimeType,
            name = sealActionPhoto.name,
            data = sealActionPhoto.data,
        )
}
