/*
 * Models one product stack tied to an item by itemId; its state, quantity and expiry details may
 * be absent.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

import kotlinx.datetime.LocalDateTime

data class ProductStack(
    val id: String,
    val isNew: Boolean = false,
    val itemId: String,
    var state: ProductItemStackState?,
    var quantity: Float?,
    var expirationDate: LocalDateTime?,
    var daysNumberBeforeExpire: Int?,
    var shelfLife: ShelfLife?,
    val isChecked: Boolean,
)
