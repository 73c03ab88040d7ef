/*
 * Converts stored photo entities into caller-facing records, copying each field one to one and
 * keeping the list's order and size.
 */
package ru.x5.mrm.photo.data.repository

import ru.x5.mrm.database.entities.PhotoItemEntity

internal object GetPhotosItemDataMapper : (List<PhotoItemEntity>) -> List<GetPhotosItemData> {
    override fun invoke(entities: List<PhotoItemEntity>): List<GetPhotosItemData> {
        // An empty input yields an empty list, and no entity is dropped or merged.
        return entities.map { entity ->
            GetPhotosItemData(
                plu = entity.plu,
                url = entity.url,
                thumbnail = entity.thumbnail,
                fullSize = entity.fullSize,
            )
        }
    }
}
