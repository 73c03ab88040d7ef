package ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Both photo URLs are null when no photo was found.
 */
data class DataItem(
    val itemId: String,
    val itemName: String,
    val unitOfMeasurementCode: ProductUnit,
    val merchandiseGroupId: String,
    // Thumbnail photo URL
    val photoUrl: String?,
    // Item photo in large size
    val fullSizePhotoUrl: String?,
)
