/*
 * Display model for one product row; the name, category, photo and quantity may be null, but the
 * plu may not.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model

import ru.x5.mrm.core.model.ProductUnit

class UiProduct(
    val id: String,
    val name: String?,
    val plu: String,
    val category: String?,
    val photo: String?,
    val unit: ProductUnit,
    val quantity: Float?,
    val isScanned: Boolean,
)
