/*
 * Holds one list product as EntityToProductMapper builds it; stock is always set (0 when stored as
 * missing), while photos, category, prices and minDaysToExpire can be null.
 */
package ru.x5.mrm.qualityHour.productList.domain.model

import ru.x5.mrm.core.model.ProductUnit

class Product(
    val id: String,
    val plu: String,
    val name: String,
    val photo: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val stock: Float,
    val stackCount: Int,

    val departmentId: Int,
    val category: String?,
    val unit: ProductUnit,
    val oldPrice: Float?,
    val price: Float?,
    val minDaysToExpire: Int?,
    val markdownDays: Int,
    val isChecked: Boolean
)
