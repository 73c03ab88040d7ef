/*
 * Turns photo API responses into database entities one to one, in list order. The nested photos
 * object is flattened, so a response without one gives an entity with a null thumbnail and a null
 * full size.
 */
package ru.x5.dalnetra.features.innerMarking.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PhotoItemEntity
import ru.x5.dalnetra.features.innerMarking.data.model.GetPhotosItemResponse

@Deprecated("")
internal object PhotoItemEntityMapper {

    operator fun invoke(responses: List<GetPhotosItemResponse>) = responses.map { source ->
        PhotoItemEntity(
            plu = source.plu,
            url = source.url,
            thumbnail = source.photos?.thumbnail,
            fullSize = source.photos?.fullSize
        )
    }
}
