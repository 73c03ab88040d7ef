/*
 * Carries only a product code, the type returned for products with sales today.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product

class TopTaskGkMovementsProduct(
    val plu: String
)
