/*
 * Basket header record: identity, name, type, creator and creation time, plus an optional last
 * edit time.
 */
package ru.x5.mrm.basketProducts.data.repository.model

import java.time.LocalDateTime

data class DataBasketProducts(
    val id: Long,
    val name: String,
    val type: DataBasketType,
    val creationDateTime: LocalDateTime,
    val creatorId: Long,
    val lastEditDateTime: LocalDateTime?
)
