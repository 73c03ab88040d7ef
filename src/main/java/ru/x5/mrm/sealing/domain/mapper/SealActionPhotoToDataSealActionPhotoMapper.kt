/*
 * Copies a domain photo's MIME type, name and data into the data-layer photo model without
 * changing them.
 */
package ru.x5.mrm.sealing.domain.mapper

import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto
import ru.x5.mrm.sealing.domain.model.SealActionPhoto

internal object SealActionPhotoToDataSealActionPhotoMapper :
    (SealActionPhoto) -> DataSealActionPhoto {
    /**
     * Handles a single photo, so a list of photos is converted by mapping this object over it.
     */
    override fun invoke(photo: SealActionPhoto): DataSealActionPhoto {
        val source = photo
        return DataSealActionPhoto(
            mimeType = source.mimeType,
            name = source.name,
            data = source.data
        )
    }
}
