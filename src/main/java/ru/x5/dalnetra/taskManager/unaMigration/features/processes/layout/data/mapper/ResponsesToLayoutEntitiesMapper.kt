/*
 * Turns item API responses into layout item entities for storage, one entity per response and in
 * the same order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.ItemResponse

@Deprecated("")
object ResponsesToLayoutEntitiesMapper {

    operator fun invoke(itemResponses: List<ItemResponse>): List<LayoutItemEntity> =
        itemResponses.map(::mapItemEntity)

    /**
     * Stock and price-tag state are always written as null; a null photos object leaves both photo
     * columns null, and the response status becomes the entity's state.
     */
    fun mapItemEntity(itemResponse: ItemResponse): LayoutItemEntity =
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
