/*
 * Describes one product by PLU, name, item type, price-tag action and unit; PLU, name and unit are
 * nullable, while type and action are not.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class GkProduct(
    val plu: String?,
    val name: String?,
    val type: ItemType,
    val priceTagActionType: PriceTagActionType,
    val unit: ProductUnit?
)
