/*
 * Product record keyed by PLU in which only the unit is required; name, merch group, stock and
 * selling price default to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UnaMigrationPlanogramProduct(
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,
    val stock: Float? = null,
    val sellingPrice: Float? = null
)
