/*
 * Product details for the locations screen; every field except unit may be null.
 */
package ru.x5.mrm.product.locations.ui.model

import ru.x5.mrm.core.model.ProductUnit

data class UiProduct(
    val plu: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val photoUrl: String?
)
