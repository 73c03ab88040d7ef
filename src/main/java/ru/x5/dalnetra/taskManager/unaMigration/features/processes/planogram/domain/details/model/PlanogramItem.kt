/*
 * Immutable value for one planogram product: its name, merch group name, plu, ProductUnit and
 * image path, all strings except the unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class PlanogramItem(
    val name: String,
    val merchGroupName: String,
    val plu: String,
    val unit: ProductUnit,
    val imagePath: String,
)
