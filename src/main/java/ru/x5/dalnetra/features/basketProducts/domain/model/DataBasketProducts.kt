package ru.x5.dalnetra.features.basketProducts.domain.model

/**
 * Full basket record. BasketProductsMapper keeps only its id and name. lastEditDateTime is the
 * only field that may be null.
 */
data class DataBasketProducts(
    val id: Long,
    val name: String,
    val type: BasketType,
    val creationDateTime: kotlinx.datetime.LocalDateTime,
    val creatorId: Long,
    val lastEditDateTime: kotlinx.datetime.LocalDateTime?,
)
