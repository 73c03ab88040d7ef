/*
 * Display model for one product row; as a plain class, instances compare by reference.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.model

import ru.x5.mrm.core.model.ProductUnit

class UiProduct(
    val name: String?,
    val plu: String,
    val category: String?,
    val photo: String?,
    val quantityOnRollCage: Float?,
    val unit: ProductUnit,
    val price: Float?,
    val oldPrice: Float?,
    val layoutStatus: UiProductLayoutStatus,
)
