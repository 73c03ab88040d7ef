/*
 * Holds one stack of an item, linked by itemId, with optional state, quantity and expiry data.
 */
package ru.x5.mrm.commonScanner.single.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ShelfLife

data class ProductStack(
    val id: String,
    val isNew: Boolean = false,
    val itemId: String,
    var state: ProductItemStackState?,
    var quantity: Float?,
    var expirationDate: LocalDateTime?,
    var daysNumberBeforeExpire: Int?,
    var shelfLife: ShelfLife?,
    val isChecked: Boolean
)
