/*
 * Copies a SealActionPhoto's mime type, name and data field by field into a DataSealActionPhoto,
 * with no conversion of any value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto

internal object SealActionPhotoToDataSealActionPhotoMapper {

    operator fun invoke(photo: SealActionPhoto): DataSealActionPhoto = photo.run {
        DataSealActionPhoto(
            mimeType = mimeType,
            name = name,
            data = data
        )
    }
}
