/*
 * Holds one product record with its naming, group, prices, stock, item type, promotion data and
 * the price-tag action it needs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType

/**
 * Only type and priceTagActionType are required; every other field, including plu and all prices,
 * may be null.
 */
@Deprecated("")
class GkProduct(
        val plu: String?,
        val name: String?,
        val fullName: String?,
        val merchandiseGroupId: String?,
        val price: Float?,
        val oldPrice: Float?,
        val unit: String?,
        val type: DomainItemType,
        val stock: Float?,
        val regularPrice: Float?,
        val childCardPrice: Float?,
        val promotion: PromotionData?,
        val priceTagActionType: PriceTagActionType
)
