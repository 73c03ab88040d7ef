/*
 * Builds the database entities for a top task from its network response and a list of price-check
 * responses. Each task item is matched to a price by PLU. Price data wins for name, unit and group
 * code, and the task's own item fields fill in when no price matched. The task row and the item
 * rows are returned together in one TopTaskShortEntitiesWrapper. Every item row shares the task
 * id, so they can be stored as children of the task row. Timestamps are parsed from offset-bearing
 * ISO text into local date-times.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import ru.x5.dalnetra.aura.common.database.entities.TopTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoDataMapper
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.TopTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.model.TopTaskShortEntitiesWrapper

object TopTaskShortEntitiesWrapperMapper {
    /**
     * Items keep the order of task.items. The prices list may be empty, and then every item falls
     * back to its own fields.
     */
    operator fun invoke(task: TopTaskResponse, prices: List<PriceCheckResponse>): TopTaskShortEntitiesWrapper {
        val items = task.items.map { item ->
            val price = prices.firstOrNull { it.article == item.plu }
            // Example: a matched price with sellingPrice null counts as 0f, so isAbsentInGk is
            // true; a null onDTO becomes false, while a null availabilityTypesetUi4 becomes true.
            TopTaskItemEntity(
                id = item.id,
                taskId = task.id,
                plu = item.plu,
                name = price?.fullName ?: item.name,
                categoryCode = price?.merchandiseGroupId,
                category = item.category,
                photoThumbnail = item.photos?.thumbnail,
                photoFullSize = item.photos?.fullSize,
                stock = price?.stock,
                unit = price?.unitOfMeasureCode ?: item.unit,
                sellingPrice = price?.sellingPrice,
                regularPrice = price?.regularPrice,
                childCardPrice = price?.childCardPrice,
                promotionData = price?.promo?.let { PromoDataMapper(PromoResponseToPromotionMapper(it)) },
                productState = item.statusShelf,
                priceTagState = item.statusPriceTag,
                groupCode = price?.merchandiseGroupId ?: item.groupCode,
                // Absent when no price was found or the selling price is not positive
                isAbsentInGk = price?.article == null || (price.sellingPrice ?: 0f) <= 0f,
                onDTO = item.onDTO == true,
                availabilityTypesetUi4 = item.availabilityTypesetUi4 != false,
            )
        }

        // The task entity is built only after all item rows exist; the order has no effect on the
        // result, since both read only the response.
        return TopTaskShortEntitiesWrapper(mapToTopTaskEntity(task), items)
    }

    /**
     * State is upper-cased with toDefaultUpperCase, so different casings of the same state give
     * the same stored value. The other fields are copied as they are, apart from the three
     * timestamps.
     */
    private fun mapToTopTaskEntity(response: TopTaskResponse): TopTaskEntity {
        return TopTaskEntity(
            id = response.id,
            createdAt = response.createdAt.parseLocalDateTimeISO(),
            updatedAt = response.updatedAt.parseLocalDateTimeISO(),
            deadline = response.deadline.parseLocalDateTimeISO(),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.toDefaultUpperCase(),
            creator = response.creator,
            department = response.department,
            instruction = response.instruction,
            name = response.name,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            assignedTo = response.assignedTo,
        )
    }

    private fun String.parseLocalDateTimeISO(): LocalDateTime {
        // The text must carry a UTC offset; parse throws on text that does not fit the format, so
        // one bad createdAt, updatedAt or deadline fails the whole mapping.
        val instant = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(this)
        // Builds the LocalDateTime from the parsed date and time fields as written; the offset is
        // dropped, not applied.
        return instant.toLocalDateTime()
    }
}
