/*
 * Describes one item in a storage task: its identity, unit, prices, its own affordances and where
 * it should go.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The unit name is always present even when the product unit is null, and either price may be
 * missing.
 */
data class ItemStoragesItem(
    val itemId: String,
    val itemName: String,
    val productUnit: ProductUnit?,
    val uomName: String,
    val regularPrice: Double?,
    val salesPrice: Double?,
    val affordances: List<ItemStoragesAffordance>,
    val targetLocations: List<ItemStoragesTargetLocation>,
)
