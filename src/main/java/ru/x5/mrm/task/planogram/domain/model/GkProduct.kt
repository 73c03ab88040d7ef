/*
 * Holds one product's details as read-only values; every field defaults to null, so callers can
 * fill in only the values they have.
 */
package ru.x5.mrm.task.planogram.domain.model

import ru.x5.mrm.gk.helper.PriceTagActionType

data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val categoryName: String? = null,
    val unit: String? = null,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val priceTagActionType: PriceTagActionType? = null
)
