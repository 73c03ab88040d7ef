/*
 * Immutable holder for one product's data: nullable identifier, title, category and unit, four
 * nullable prices including a child card price, and a required price tag action type with an
 * optional promotion.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion

class GkProduct(
    val plu: String?,
    val title: String?,
    val categoryName: String?,
    val price: Float?,
    val oldPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val unit: String?,
    val priceTagType: PriceTagActionType,
    val promotion: Promotion?
)
