/*
 * Domain inventory item: identifier, name, unit, merchandise group, and two optional photo URLs
 * that may each be null.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class Item(
    val itemId: String,
    val itemName: String,
    val unitOfMeasurementCode: ProductUnit,
    val merchandiseGroupId: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
