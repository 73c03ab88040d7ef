/*
 * Copies a photo API response into an ItemPhotosEntity for storage, keeping plu and url and
 * lifting the thumbnail and full-size links out of the nested photos object.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ItemPhotosEntity
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemPhotosResponse

object PhotoItemEntityMapper {
    operator fun invoke(response: ItemPhotosResponse): ItemPhotosEntity {
        // A missing photos object leaves both thumbnail and fullSize null rather than failing.
        return ItemPhotosEntity(
            plu = response.plu,
            url = response.url,
            thumbnail = response.photos?.thumbnail,
            fullSize = response.photos?.fullSize
        )
    }
}
