/*
 * Turns a list of item responses into database item entities, one entity per response and in the
 * same order, each tagged with the given taskId; an empty list gives an empty list.
 */
package ru.x5.mrm.top.data

import ru.x5.mrm.database.entities.TopItemEntity
import ru.x5.mrm.top.data.api.TopItemResponse

object ItemResponseToItemEntityMapper : (String, List<TopItemResponse>) -> List<TopItemEntity> {

    /**
     * Stock, unit, price, oldPrice, childCardPrice, promotion and merchGroupId are always set to
     * null here rather than read from the response. A null isAbsentInGk becomes false, so only an
     * explicit true marks the item absent; a null photos object leaves both photo fields null.
     */
    override operator fun invoke(taskId: String, itemsResponse: List<TopItemResponse>): List<TopItemEntity> =
        itemsResponse.map { itemResponse ->
            TopItemEntity(
                id = itemResponse.id,
                taskId = taskId,
                plu = itemResponse.plu,
                name = itemResponse.name,
                category = itemResponse.category,
                photoUrl = itemResponse.photo,
                photoThumbnail = itemResponse.photos?.thumbnail,
                photoFullSize = itemResponse.photos?.fullSize,
                stock = null,
                unit = null,
                price = null,
                oldPrice = null,
                childCardPrice = null,
                promotion = null,
                productState = itemResponse.statusShelf,
                priceTagState = itemResponse.statusPriceTag,
                groupCode = itemResponse.groupCode,
                merchGroupId = null,
                isAbsentInGk = itemResponse.isAbsentInGk == true
            )
        }
}
