package ru.x5.mrm.qualityHour.productDetail.domain.model

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife

/**
 * stock is 0 rather than null when the source has none. minDaysToExpire is mutable and is null
 * when there are no stacks.
 */
data class Product(
    // ID в таске
    val id: String,
    val plu: String,
    val name: String,
    val photo: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val stock: Float,
    val stacks: List<ProductStack>,
    val departmentId: Int,
    val category: String?,
    val unit: ProductUnit,
    val oldPrice: Float?,
    val price: Float?,
    val shelfLife: ShelfLife?,
    // Минимальный остаток дней до истечения срока годности товара
    var minDaysToExpire: Int?,
    val markdownDays: Int,
    // Разрешено ли создание уценки
    val isCreateMarkdownAllowed: Boolean?,
    val isChecked: Boolean,
    val isLocallyAdded: Boolean
)
