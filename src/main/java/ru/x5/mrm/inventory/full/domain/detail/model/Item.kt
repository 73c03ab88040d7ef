/*
 * Domain description of a product item with a required unit and merchandise group, and optional
 * photos and net weight.
 */
package ru.x5.mrm.inventory.full.domain.detail.model

import ru.x5.mrm.core.model.ProductUnit

data class Item(
    val itemId: String,
    val itemName: String,
    val unitOfMeasurementCode: ProductUnit,
    val merchandiseGroupId: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val netWeight: Float?,
)
