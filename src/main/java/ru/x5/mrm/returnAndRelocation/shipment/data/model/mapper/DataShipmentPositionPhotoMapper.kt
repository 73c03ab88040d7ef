/*
 * Copies the article code, thumbnail and full-size values from a photo repository item into the
 * shipment position photos model, one field per field.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper

import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos

object DataShipmentPositionPhotoMapper : (GetPhotosItemData) -> DataShipmentPositionPhotos {

    override fun invoke(response: GetPhotosItemData) = with(response) {
        DataShipmentPositionPhotos(
            plu = plu,
            thumbnail = thumbnail,
            fullSize = fullSize
        )
    }
}
