/*
 * Holds item details with a resolved unit; the photo URLs and net weight may be null.
 */
package ru.x5.mrm.inventory.full.data.repository.detail.model

import ru.x5.mrm.core.model.ProductUnit

data class DataItem(
    val itemId: String,
    val itemName: String,
    val unitOfMeasurementCode: ProductUnit,
    val merchandiseGroupId: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val netWeight: Float?
)
