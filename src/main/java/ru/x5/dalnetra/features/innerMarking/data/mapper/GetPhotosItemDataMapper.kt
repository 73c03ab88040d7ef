/*
 * Turns stored photo entities into domain photo data one to one, keeping the list order and
 * copying plu, url, thumbnail and full size unchanged. An empty list gives an empty list.
 */
package ru.x5.dalnetra.features.innerMarking.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PhotoItemEntity
import ru.x5.dalnetra.features.innerMarking.domain.model.GetPhotosItemData

@Deprecated("")
internal object GetPhotosItemDataMapper {

    operator fun invoke(entities: List<PhotoItemEntity>) = entities.map { source ->
        GetPhotosItemData(
            plu = source.plu,
            url = source.url,
            thumbnail = source.thumbnail,
            fullSize = source.fullSize
        )
    }
}
