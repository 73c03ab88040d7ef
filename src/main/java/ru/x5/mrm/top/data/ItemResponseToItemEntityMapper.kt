package ru.x5.mrm.top.data

import ru.x5.mrm.database.entities.TopItemEntity
import ru.x5.mrm.top.data.api.TopItemResponse

/**
 * Each entity gets the given taskId. An empty response list maps to an empty list.
 */
internal object ItemResponseToItemEntityMapper : (String, List<TopItemResponse>) -> List<TopItemEntity> {

    /**
     * Price, photo file, typesetter, basket and no-price fields start as null. markdownType is
     * taken from `photo`. A null isAbsentInGk becomes false.
     */
    override operator fun invoke(taskId: String, itemsResponse: List<TopItemResponse>): List<TopItemEntity> =
        itemsResponse.map { itemResponse ->
            TopItemEntity(
                id = itemResponse.id,
                taskId = taskId,
                plu = itemResponse.plu,
                name = itemResponse.name,
                category = itemResponse.category,
                markdownType = itemResponse.photo,
                urlThumbnail = itemResponse.photos?.thumbnail,
                fullPhoto = itemResponse.photos?.fullSize,
                photoFile = null,
                price = null,
                oldPrice = null,
                photoTypesetter = null,
                typesetterName = null,
                amountInBasket = null,
                statusShelf = itemResponse.statusShelf,
                statusPriceTag = itemResponse.statusPriceTag,
                groupCode = itemResponse.groupCode,
                statusHasNoPrice = null,
                isAbsentInGk = itemResponse.isAbsentInGk == true
            )
        }
}
