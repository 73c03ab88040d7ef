/*
 * Turns API photo responses into database entities for caching, with one entity per response in
 * the same order.
 */
package ru.x5.mrm.photo.data.repository

import ru.x5.mrm.database.entities.PhotoItemEntity
import ru.x5.mrm.photo.data.api.GetPhotosItemResponse

internal object PhotoItemEntityMapper : (List<GetPhotosItemResponse>) -> List<PhotoItemEntity> {
    override fun invoke(responses: List<GetPhotosItemResponse>): List<PhotoItemEntity> {
        return responses.map { response ->
            PhotoItemEntity(
                plu = response.plu,
                url = response.url,
                thumbnail = response.photos?.thumbnail,
                fullSize = response.photos?.fullSize,
            )
        }
    }
}
