/*
 * Copies the plu, thumbnail and full-size fields of a photo item from the photo repository into
 * DataProductPhoto, field for field with no conversion.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataProductPhoto

internal object DataProductPhotoMapper : (GetPhotosItemData) -> DataProductPhoto {

    override fun invoke(response: GetPhotosItemData) =
        with(response) {
            DataProductPhoto(
                plu = plu,
                thumbnail = thumbnail,
                fullSize = fullSize,
            )
        }

}
