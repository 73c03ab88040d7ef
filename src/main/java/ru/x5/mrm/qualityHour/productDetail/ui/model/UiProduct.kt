/*
 * Display data for one product, where photo, category and stock may be null.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

import ru.x5.mrm.core.model.ProductUnit

class UiProduct(
    val id: String,
    val name: String,
    val plu: String,
    val photoThumbnail: String?,
    val category: String?,
    val unit: ProductUnit,
    val stock: Float?,
)
