/*
 * Product summary for the locations screen, where only unit and photos are non-nullable.
 */
package ru.x5.mrm.product.locations.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

data class LocationsProduct(
    val plu: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val photos: Photos,
)
