package ru.x5.mrm.layout.data

import ru.x5.mrm.database.entities.LayoutItemEntity
import ru.x5.mrm.layout.data.api.ItemResponse

/**
 * Maps responses one-to-one in order; an empty list gives an empty list.
 */
internal object ResponsesToLayoutEntitiesMapper : (List<ItemResponse>) -> List<LayoutItemEntity> {

    override fun invoke(itemResponses: List<ItemResponse>) = itemResponses.map { mapItemEntity(it) }

    /**
     * stock and priceTagState are always null here (the price check fills them), and photo fields are null when photos is absent;
     * groupCode is dropped.
     */
    fun mapItemEntity(itemResponse: ItemResponse) =
        LayoutItemEntity(
            id = itemResponse.id,
            plu = itemResponse.plu,
            name = itemResponse.name,
            categoryId = itemResponse.category,
            photoThumbnail = itemResponse.photos?.thumbnail,
            photoFullSize = itemResponse.photos?.fullSize,
            unit = itemResponse.unit,
            stock = null,
            priceTagState = null,
            state = itemResponse.status
        )
}
