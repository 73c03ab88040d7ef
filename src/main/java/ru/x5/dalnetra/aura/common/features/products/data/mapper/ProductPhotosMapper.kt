/*
 * Reads a stored ItemPhotosEntity back into the domain ProductPhoto, undoing what
 * PhotoItemEntityMapper writes.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ItemPhotosEntity
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto

object ProductPhotosMapper {
    operator fun invoke(entity: ItemPhotosEntity): ProductPhoto {
        // The field names differ between the two layers: fullSize becomes photoFullSize and
        // thumbnail becomes photoThumbnail, so swapping them would show the wrong image size.
        return ProductPhoto(
            plu = entity.plu,
            url = entity.url,
            photoFullSize = entity.fullSize,
            photoThumbnail = entity.thumbnail
        )
    }
}
