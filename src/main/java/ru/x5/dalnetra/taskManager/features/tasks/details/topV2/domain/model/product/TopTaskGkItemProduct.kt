/*
 * Holds one product's data for a task: its code, optional stock and prices, group id and unit of
 * measure.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class TopTaskGkItemProduct(
    val plu: String,
    val stock: Float?,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val merchandiseGroupId: String,
    val unit: ProductUnit
)
