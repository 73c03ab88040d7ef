/*
 * Builds a domain ProductPhoto from its data counterpart, copying the plu and the thumbnail and
 * full-size image values exactly as they arrive.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataProductPhoto
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ProductPhoto

object ProductPhotoMapper : (DataProductPhoto) -> ProductPhoto {

    override fun invoke(data: DataProductPhoto) = ProductPhoto(
        plu = data.plu,
        thumbnail = data.thumbnail,
        fullSize = data.fullSize
    )
}
