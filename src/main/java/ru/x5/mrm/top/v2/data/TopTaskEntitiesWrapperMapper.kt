/*
 * Turns a task response and a list of price-check responses into database entities. Each task item
 * is matched to a price response by article equal to the item's PLU. Fields from the price
 * response take priority over the task response where both exist. Task-level fields are mapped
 * separately, with date strings parsed and the state upper-cased.
 */
package ru.x5.mrm.top.v2.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.database.entities.TopTaskEntity
import ru.x5.mrm.database.entities.TopTaskItemEntity
import ru.x5.mrm.domain.promotion.PromotionToPromotionDataMapper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper
import ru.x5.mrm.top.v2.data.model.TopTaskResponse

/**
 * Because it implements Function2, callers can invoke the object directly, as in
 * TopTaskEntitiesWrapperMapper(task, prices).
 */
object TopTaskEntitiesWrapperMapper :
    Function2<TopTaskResponse, List<PriceCheckResponse>, TopTaskEntitiesWrapper> {
    override fun invoke(
        task: TopTaskResponse,
        prices: List<PriceCheckResponse>,
    ): TopTaskEntitiesWrapper {
        val taskItemEntities = mutableListOf<TopTaskItemEntity>()
        // Item order follows task.items, and every item produces exactly one entity, whether or
        // not a price matches.
        task.items.forEach { itemResponse ->
            val price = prices.firstOrNull { price ->
                price.article == itemResponse.plu
            }
            // If no price matches, for example when prices is empty, name, unit and groupCode fall
            // back to the task response. categoryCode, stock, the prices and childCardPrice become
            // null, and isAbsentInGk becomes true. If several prices share an article, only the
            // first is used. onDTO defaults to false and availabilityTypesetUi4 to true when the
            // response omits them.
            taskItemEntities += TopTaskItemEntity(
                id = itemResponse.id,
                taskId = task.id,
                plu = itemResponse.plu,
                name = price?.fullName ?: itemResponse.name,
                category = itemResponse.category,
                categoryCode = price?.merchandiseGroupId,
                photoThumbnail = itemResponse.photos?.thumbnail,
                photoFullSize = itemResponse.photos?.fullSize,
                stock = price?.stock,
                unit = price?.unitOfMeasureCode ?: itemResponse.unit,
                sellingPrice = price?.sellingPrice,
                regularPrice = price?.regularPrice,
                productState = itemResponse.statusShelf,
                priceTagState = itemResponse.statusPriceTag,
                groupCode = price?.merchandiseGroupId ?: itemResponse.groupCode,
                childCardPrice = price?.childCardPrice,
                promotionData = PromotionToPromotionDataMapper.invoke(
                    promotion = PromoResponseToPromotionMapper.invoke(
                        promoResponse = price?.promo
                    )
                ),
                // Without a matched article, or with a non-positive selling price, the item counts as unpriced
                isAbsentInGk = price?.takeIf { it.article != null }?.let { priceCheckResponse ->
                    (priceCheckResponse.sellingPrice ?: 0.0f) <= 0.0f
                } ?: true,
                onDTO = itemResponse.onDTO ?: false,
                availabilityTypesetUi4 = itemResponse.availabilityTypesetUi4 ?: true
            )
        }

        // The task entity is built after the items, but it does not depend on them.
        return TopTaskEntitiesWrapper(
            taskEntity = mapToTopTaskEntity(task),
            taskItemEntities = taskItemEntities
        )
    }

    /**
     * createdAt, updatedAt and deadline all use the same microsecond-precision, zone-suffixed
     * pattern. state is upper-cased so that it is stored in one consistent case.
     */
    private fun mapToTopTaskEntity(response: TopTaskResponse): TopTaskEntity {
        return TopTaskEntity(
            id = response.id,
            name = response.name,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            createdAt = response.createdAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            updatedAt = response.updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            deadline = response.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.toDefaultUpperCase(),
            creator = response.creator,
            department = response.department,
            instruction = response.instruction,
            assignedTo = response.assignedTo
        )
    }
}
