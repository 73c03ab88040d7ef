/*
 * Describes one stack of a product item. Its shelf life, state, quantity and expiry fields may be
 * null and can be reassigned in place.
 */
package ru.x5.mrm.qualityHour.productDetail.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ShelfLife

/**
 * isNew defaults to false. As a data class, equals, hashCode and copy cover every field, including
 * the mutable ones.
 */
data class ProductStack(
    val id: String,
    val isNew: Boolean = false,
    val itemId: String,
    var shelfLife: ShelfLife?,
    var state: ProductItemStackState?,
    var quantity: Float?,
    var expirationDate: LocalDateTime?,
    var daysNumberBeforeExpire: Int?,
    val isChecked: Boolean,
)
