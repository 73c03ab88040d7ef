/*
 * Immutable data for one product in a planogram task: PLU, name, photos and unit, with merch
 * group, stock and prices defaulting to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UnaMigrationPlanogramTaskItem(
    val id: String,
    val plu: String,
    val name: String,
    val photos: UnaMigrationPhotos,
    val unit: ProductUnit,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,

    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
)
