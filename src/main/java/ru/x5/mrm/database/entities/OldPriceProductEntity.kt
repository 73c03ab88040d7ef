/*
 * Holds one product row for a task, with nullable prices, photo, promotion, stock, unit and group
 * code. As a data class it compares by all fields.
 */
package ru.x5.mrm.database.entities

import ru.x5.mrm.database.converter.model.PromotionData

data class OldPriceProductEntity(
    val id: String,
    val taskId: String,
    val name: String,
    val categoryId: Int,
    val photoUrl: String?,
    val plu: String,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val promotion: PromotionData?,
    val priceTagType: Int,
    val productStock: Float?,
    val productUnit: String?,
    val groupCode: String?
)
