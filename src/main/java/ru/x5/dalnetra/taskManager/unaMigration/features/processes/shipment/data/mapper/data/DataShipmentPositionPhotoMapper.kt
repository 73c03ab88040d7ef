/*
 * Copies a product photo's plu and its thumbnail and full-size photo fields into the data-layer
 * photo model, one to one, without changing any value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionPhotos

@Deprecated("")
internal object DataShipmentPositionPhotoMapper {

    operator fun invoke(response: ProductPhoto): DataShipmentPositionPhotos {
        return DataShipmentPositionPhotos(
            plu = response.plu,
            thumbnail = response.photoThumbnail,
            fullSize = response.photoFullSize,
        )
    }
}
