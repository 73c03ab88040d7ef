/*
 * Serializable product record with PLU, name, category, unit and price; every field is nullable
 * and defaults to null, so decoding accepts missing keys.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Serializable
data class Product(
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val categoryName: String? = null,
    val unit: ProductUnit? = null,
    val price: Float? = null
)
