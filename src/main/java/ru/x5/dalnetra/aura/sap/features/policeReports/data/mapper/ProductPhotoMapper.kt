/*
 * Maps a product's PLU, its URL and its optional photos, where null photos give a null photo
 * rather than an empty image.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.ItemPhotosDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ProductPhoto

internal object ProductPhotoMapper {

    operator fun invoke(dto: ItemPhotosDto): ProductPhoto {
        return ProductPhoto(
            plu = dto.plu,
            url = dto.url,
            photo = dto.photos?.let { WebImageMapper(it) },
        )
    }
}
